/*
 * Declares the app's HTTP calls to its backend as a Retrofit service, so Retrofit builds the
 * implementation and each method returns a Call that the caller enqueues or executes. Most calls
 * are form-encoded POSTs, and nearly all of them carry the session value in a Tokenid field. The
 * two GETs instead send apimember_id and api_password as URL query parameters. Several methods
 * share one endpoint and differ only in the fields they send and the pojo the reply is parsed
 * into. Paths and field keys are sent exactly as spelled, including case, so renaming one changes
 * what the server receives.
 */
package sona2.enterprise.neww.demo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import sona2.enterprise.neww.demo.pojo.AboutUsPojo;
import sona2.enterprise.neww.demo.pojo.AddMemberPojo;
import sona2.enterprise.neww.demo.pojo.AddbankPojo;
import sona2.enterprise.neww.demo.pojo.AddmemberOtp;
import sona2.enterprise.neww.demo.pojo.BankDetalePojo;
import sona2.enterprise.neww.demo.pojo.BookComplentPojo;
import sona2.enterprise.neww.demo.pojo.ChangepasswordPojo;
import sona2.enterprise.neww.demo.pojo.CommissionPojo;
import sona2.enterprise.neww.demo.pojo.ComplentlistPojo;
import sona2.enterprise.neww.demo.pojo.ContactPojo;
import sona2.enterprise.neww.demo.pojo.CreditrechargPojo;
import sona2.enterprise.neww.demo.pojo.DashBordPojo;
import sona2.enterprise.neww.demo.pojo.DebitListPojo;
import sona2.enterprise.neww.demo.pojo.DebitPojo;
import sona2.enterprise.neww.demo.pojo.DeleteBank;
import sona2.enterprise.neww.demo.pojo.FeedbackAddPojo;
import sona2.enterprise.neww.demo.pojo.ForgotPasswordPojo;
import sona2.enterprise.neww.demo.pojo.FundRequesPojo;
import sona2.enterprise.neww.demo.pojo.InfoDthPojo;
import sona2.enterprise.neww.demo.pojo.LogInPojo;
import sona2.enterprise.neww.demo.pojo.OpretorsPojo;
import sona2.enterprise.neww.demo.pojo.OtpVerify;
import sona2.enterprise.neww.demo.pojo.PackageListPojo;
import sona2.enterprise.neww.demo.pojo.PakagePojo;
import sona2.enterprise.neww.demo.pojo.PaymentRequestPojo;
import sona2.enterprise.neww.demo.pojo.PojoBrowser;
import sona2.enterprise.neww.demo.pojo.PojoCreditList;
import sona2.enterprise.neww.demo.pojo.PojoOtpRequest;
import sona2.enterprise.neww.demo.pojo.PojoRoffer;
import sona2.enterprise.neww.demo.pojo.PojoStateList;
import sona2.enterprise.neww.demo.pojo.RechargPojo;
import sona2.enterprise.neww.demo.pojo.RechargReportPojo;
import sona2.enterprise.neww.demo.pojo.SearchBydatePojo;
import sona2.enterprise.neww.demo.pojo.TransectionPojo;
import sona2.enterprise.neww.demo.pojo.UpdateBankPojo;
import sona2.enterprise.neww.demo.pojo.UpdateUserProfilePojo;
import sona2.enterprise.neww.demo.pojo.UserListPojo;
import sona2.enterprise.neww.demo.pojo.UserProfilePojo;
import sona2.enterprise.neww.demo.pojo.UserpaymentrequestPojo;
import sona2.enterprise.neww.demo.pojo.WalletRequestUpdatePojo;

/**
 * BankDetails reaches this interface through Api.getClint(). Every method must keep returning Call
 * of a pojo, because the callers attach their Callback to that Call.
 */
public interface ApiInterface
{
    //login


    @POST("Login")
    @FormUrlEncoded
    Call<LogInPojo> loginrequest(@Field("Name") String name, @Field("Pass") String pass);


    //otpverify
    @POST("OTPVerfy")
    @FormUrlEncoded
    Call<OtpVerify> otpverify(@Field("Name") String name, @Field("otp") String otp);


    //Forgot password

    @POST("ForgotPass")
    @FormUrlEncoded
    Call<ForgotPasswordPojo> forgetpasswordvalue(@Field("Mobileno") String mobileno);


    //dashbourd
    @POST("DashboardHome")
    @FormUrlEncoded
    Call<DashBordPojo> dashbourdhome(@Field("Tokenid") String tokenid);


    //Opretors
    @POST("Operator")
    @FormUrlEncoded
    Call<OpretorsPojo> opretorsdetaile(@Field("Tokenid") String tokenid, @Field("mode") String mode);


    //transetion
    @POST("TransactionReport")
    @FormUrlEncoded
    Call<TransectionPojo> transectiondata(@Field("Tokenid") String tokenid, @Field("PageNumber") int pagenumber, @Field("PageSize") int pagesize);

    //recharge repord
    @POST("RechargeReport")
    @FormUrlEncoded
    Call<RechargReportPojo> rechargreportdata(@Field("Tokenid") String tokenid, @Field("PageNumber") int pagenumber, @Field("PageSize") int pagesize);


    //AboutUs
    @POST("AboutUs")
    @FormUrlEncoded
    Call<AboutUsPojo> aboutusdetail(@Field("Tokenid") String tokenid);

    //Contact

    @POST("Contact")
    @FormUrlEncoded
    Call<ContactPojo> contactdetail(@Field("Tokenid") String tokenid);

    //Feedback

    @POST("FeedBackDetail")
    @FormUrlEncoded
    Call<FeedbackAddPojo> addfeedbackdata(@Field("Tokenid") String tokenid, @Field("Feedbacktitle") String feedbacktitle, @Field("Message") String message);

    //Commission

    @POST("Commission")
    @FormUrlEncoded
    Call<CommissionPojo> commisiondeata(@Field("Tokenid") String tokenid);

    //UserProfile

    @POST("Userprofile")
    @FormUrlEncoded
    Call<UserProfilePojo> userprofiledata(@Field("Tokenid") String tokenid);

    //Update User

    @POST("UpdateUserprofile")
    @FormUrlEncoded
    Call<UpdateUserProfilePojo> updateuserprofile(@Field("Tokenid") String tokenid, @Field("UserName") String userName);

    //Credit balance


    @POST("newWalletTopup")
    @FormUrlEncoded
    Call<CreditrechargPojo> creditreportrequest(@Field("Tokenid") String Tokenid, @Field("Agent_id") String Agent_id, @Field("Amount") String Amount, @Field("transfertype") String transfertype);

    //Debit By Balance

    @POST("newWalletTopupdebit")
    @FormUrlEncoded
    Call<DebitPojo> debitrequest(@Field("Tokenid") String Tokenid, @Field("Agent_id") String Agent_id, @Field("Amount") String Amount, @Field("transfertype") String transfertype);

    //Adminuserpost
    @POST("MEMBERLIST")
    @FormUrlEncoded
    Call<UserListPojo> userlistdata(@Field("Tokenid") String token);


    //Admtpayment request
    @POST("WalletRequestUpdate")
    @FormUrlEncoded
    Call<WalletRequestUpdatePojo> walletrequsetupdate(@Field("Tokenid") String token, @Field("WalletReqID") String walletreqid, @Field("Status") String status);

    //ADD MEMBER
    @POST("Addmember")
    @FormUrlEncoded
    Call<AddMemberPojo> addmemberdata(@Field("Tokenid") String token, @Field("Name") String name, @Field("Mobileno") String mobileno, @Field("Email") String Email, @Field("Password") String Password, @Field("PackageId") String PackageId, @Field("IP") String IP);


    // Retrofit for Add Member
    @POST("Addmemberotpsend")
    @FormUrlEncoded
    Call<AddmemberOtp> addmemberotp(@Field("Tokenid") String token, @Field("Mobileno") String mobileno);


    //check add member otp

    @POST("AddmemberActivecheck")
    @FormUrlEncoded
    Call<AddmemberOtp> otpcheckto(@Field("Tokenid") String token, @Field("Mobileno") String mobileno, @Field("otp") String otp);
    //Package List


    @POST("PackageList")
    @FormUrlEncoded
    Call<PackageListPojo> pakagelist(@Field("Tokenid") String token);


    //Add Package
    @POST("AddPackage")
    @FormUrlEncoded
    Call<PakagePojo> addpakage(@Field("Tokenid") String token, @Field("PackageName") String PackageName, @Field("PackageType") String PackageType, @Field("IP") String IP);


    //Retofit for All Payment Request
    @POST("WalletRequestTOme")
    @FormUrlEncoded
    Call<UserpaymentrequestPojo> userpaymentrequset(@Field("Tokenid") String token);


    //Add Bank
    @POST("ADDBANK")
    @FormUrlEncoded
    Call<AddbankPojo> addbankdata(@Field("Tokenid") String Tokenid, @Field("BankName") String BankName, @Field("AccountNumber") String AccountNumber, @Field("IFSC") String IFSC, @Field("AccountHolderName") String AccountHolderName);


    //Bank Detailes

    @POST("BankDetails")
    @FormUrlEncoded
    Call<BankDetalePojo> bankdetailedata(@Field("Tokenid") String token, @Field("RequestTo") String requestTo);


    //RegisterUser
    @POST("RegisterUser")
    @FormUrlEncoded
    Call<PojoOtpRequest> register(@Field("Mobileno") String Mobileno, @Field("Email") String Email, @Field("Name") String Name, @Field("Password") String Password, @Field("DOB") String DOB, @Field("OTP") String OTP);

    /**
     * Shares the PojoOtpRequest reply type with register above, so both replies are parsed into
     * the same shape. Register also sends an OTP field alongside the account data.
     */
    @POST("OTPRequest")
    @FormUrlEncoded
    Call<PojoOtpRequest> otpRequest(@Field("Mobileno") String Mobileno, @Field("Email") String Email);


    /**
     * Sends a single form field named i. Retrofit turns the int into its decimal text, so 5 goes
     * out as "5".
     */
    @POST("PlanCircleCode")
    @FormUrlEncoded
    Call<PojoStateList> statelist(@Field("i") int i);

    /**
     * The keys mobileno and opcode are lower case, unlike Mobileno elsewhere in this interface.
     * The server receives them exactly as written here.
     */
    @POST("RofferCheck")
    @FormUrlEncoded
    Call<PojoRoffer> getOffer(@Field("mobileno") String mobile, @Field("opcode") String opcode);


    /**
     * These two GETs carry no Tokenid and have no form body. Every argument is appended to the URL
     * as a query parameter, and the key cricle goes out exactly as spelled.
     */
    @GET("Operatorplan")
    Call<PojoBrowser> browserplan(@Query("apimember_id") String apimember_id, @Query("api_password") String api_password, @Query("cricle") String cricle, @Query("operatorcode") String operatorcode);


    /**
     * The keys here are spelled Opcode and mobile_no, unlike the Operatorcode and Mobileno keys in
     * the POST calls. Retrofit leaves a query parameter out of the URL when its argument is null.
     */
    @GET("DTHINFOCheck")
    Call<InfoDthPojo> infodata(@Query("apimember_id") String apimember_id, @Query("api_password") String api_password, @Query("Opcode") String Opcode, @Query("mobile_no") String mobile_no);


    /**
     * All eight values, including the two amounts, are passed as Strings, so the caller decides
     * their formatting. The circle key is sent as Crcle.
     */
    @POST("RechargeCall")
    @FormUrlEncoded
    Call<RechargPojo> recharg(@Field("Tokenid") String token, @Field("Operatorcode") String Operatorcode, @Field("RCAmount") String RCAmount, @Field("Rechargenumber") String Rechargenumber, @Field("Crcle") String Crcle, @Field("RCSecondAmount") String RCSecondAmount, @Field("Pin") String Pin, @Field("IP") String IP);



    /**
     * The path is lower case, unlike the ADDBANK path used for adding a bank. The id sent here is
     * the bank id that BankDetails places in each list row.
     */
    @POST("deletebank")
    @FormUrlEncoded
    Call<DeleteBank> deletebankdata(@Field("Tokenid") String token, @Field("id") String id);


    //UpdateBank
    @POST("UpdateBank")
    @FormUrlEncoded
    Call<UpdateBankPojo> updatebankdata(@Field("Tokenid") String token, @Field("BankName") String BankName, @Field("AccountNumber") String AccountNumber, @Field("IFSC") String IFSC, @Field("AccountHolderName") String AccountHolderName, @Field("id") String id);



    /**
     * Books a complaint against one transaction by sending its id in Txnid, together with a
     * free-text Remark.
     */
    @POST("BookComplain")
    @FormUrlEncoded
    Call<BookComplentPojo> complaint_callback(@Field("Tokenid") String token, @Field("Txnid") String Txnid, @Field("Remark") String Remark);

    /**
     * Paged in the same way as the transaction and recharge reports, with PageNumber and PageSize
     * sent as decimal text.
     */
    @POST("ComplainList")
    @FormUrlEncoded
    Call<ComplentlistPojo> complentlistdata(@Field("Tokenid") String token, @Field("PageNumber") int pagenumber, @Field("PageSize") int pagesize);


    /**
     * Four methods post to RechargeReport: rechargreportdata pages through all records, this one
     * filters by Mobileno and a Formdate/todate range, the next one pages by MobileNo, and the one
     * after filters by status and dates. Only this one parses the reply as SearchBydatePojo.
     */
    @POST("RechargeReport")
    @FormUrlEncoded
    Call<SearchBydatePojo> search_recharge_date_callback(@Field("Tokenid") String token, @Field("Mobileno") String mobileno, @Field("Formdate") String date, @Field("todate") String todate);


    /**
     * This method's key is MobileNo with a capital N, while the method above sends Mobileno. Each
     * key reaches the server exactly as written.
     */
    @POST("RechargeReport")
    @FormUrlEncoded
    Call<RechargReportPojo> search_recharge_callback(@Field("Tokenid") String token, @Field("MobileNo") String Mobileno, @Field("PageNumber") int pagenumber, @Field("PageSize") int PageSize);


    /**
     * Filters by status and by the same Formdate/todate keys as the date search. The reply is
     * parsed as RechargReportPojo, like the paged report.
     */
    @POST("RechargeReport")
    @FormUrlEncoded
    Call<RechargReportPojo> successrechargreport(@Field("Tokenid") String token, @Field("status") String status, @Field("Formdate") String Formdate, @Field("todate") String todate);



    /**
     * Sends only the new password along with the token. Its reply type ChangepasswordPojo is
     * reused by changepin.
     */
    @POST("Changepassword")
    @FormUrlEncoded
    Call<ChangepasswordPojo> changepassworddata(@Field("Tokenid") String token, @Field("Newpass") String Newpass);


    /**
     * The Java parameter currentpin is sent under the key oldpin. Renaming the parameter changes
     * nothing on the wire, but editing the annotation string does.
     */
    @POST("ChangePin")
    @FormUrlEncoded
    Call<ChangepasswordPojo> changepin(@Field("Tokenid") String token, @Field("oldpin") String currentpin, @Field("Newpin") String newpin);




    /**
     * Sends six fields to the WalletRequst path, spelled as written. The RequestTo key also
     * appears in bankdetailedata, which BankDetails fills with the stored user type.
     */
    @POST("WalletRequst")
    @FormUrlEncoded
    Call<PaymentRequestPojo> wallet_reqSubmit_callback(@Field("Tokenid") String TokenId, @Field("RequestTo") String requestTo, @Field("Amount") String amount, @Field("Mode") String mode, @Field("Bankid") String bankid, @Field("RefrenceNo") String refno);


    /**
     * This list call and the two below send nothing but the token. Each one parses its reply into
     * a different pojo.
     */
    @POST("DebitList")
    @FormUrlEncoded
    Call<DebitListPojo> debitlistdata(@Field("Tokenid") String token);


    /**
     * Returns the credit list parsed as PojoCreditList, with the token as the only field.
     */
    @POST("CreditList")
    @FormUrlEncoded
    Call<PojoCreditList> credit_list_callback(@Field("Tokenid") String token);


    /**
     * Returns the fund request list parsed as FundRequesPojo, with the token as the only field.
     */
    @POST("FundRequestList")
    @FormUrlEncoded
    Call<FundRequesPojo> fund_list_callback(@Field("Tokenid") String token);

}
