/*
 * Shows the account's transaction history in pages of item_count rows, using the token saved under
 * "token" in the "tokenvalue" preferences. onCreate calls transactionHistory, which loads the
 * first page, replaces the list and attaches a new TransectionAdapter. After that, the scroll
 * listener raises page_number and calls performPaging, which appends later pages to the same list
 * and refreshes that adapter. The listener and the callbacks share isLoading, previousTotal and
 * page_number, which keep a second page request from starting while one is pending. An ERROR of
 * "9" in either response opens a blocking dialog whose button clears the saved token and opens
 * LoginActivity.
 */
package sona2.enterprise.neww.demo;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.Adapters.TransectionAdapter;
import sona2.enterprise.neww.demo.model.Transection;
import sona2.enterprise.neww.demo.pojo.TransectionPojo;

public class TransactionReport extends AppCompatActivity {
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    /**
     * This starts true, so no page request can begin until the first page has grown the list. The
     * listener sets it false only after the item count passes previousTotal.
     */
    boolean isLoading=true;
    ImageView back;
    /**
     * The page size sent with every request, both for the first load and for each later page.
     */
    int item_count = 10;
    /**
     * Pages are numbered from 1. transactionHistory requests page 1, so the first scroll request
     * asks for page 2.
     */
    int page_number = 1;
    int visibleItem,totalItemCount,pastVisible;
    /**
     * The item count recorded when a load was last seen to finish. The next page is allowed only
     * once the count grows past it.
     */
    int previousTotal = 0;
    Call<TransectionPojo> transactionCall;
    /**
     * How close the last visible row may come to the end of the list before the next page is
     * requested.
     */
    int viewThrshold = 1;
    /**
     * performPaging is called unless this holds the literal text "null".
     */
    String pagingMode = "scroll";
    String tokenvalue;
    AVLoadingIndicatorView pagingProgress;

    LinearLayout layoutvalue;


    /**
     * Both loaders and the adapter share this list. The first page clears it and each later page
     * appends to it.
     */
    ArrayList<Transection> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_report);
        recyclerView=(RecyclerView)findViewById(R.id.credit_recycle);
        pagingProgress = (AVLoadingIndicatorView) findViewById(R.id.pagingprogress);
        layoutvalue=findViewById(R.id.layoutvalue);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");
        recyclerView.setHasFixedSize(true);
        linearLayoutManager=new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences tokensharedpreferences = getSharedPreferences("tokenvalue",MODE_PRIVATE);
        // If no token is saved, this falls back to an empty string, which is still sent with the
        // request.
        tokenvalue = tokensharedpreferences.getString("token","");
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 10 rows loaded, 6 on screen and the first visible position at 3,
                // the test is 10 - 6 = 4 <= 3 + 1 = 4, so the next page is requested.
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls are considered, so scrolling back up never starts a load.
                if (dy > 0) {
                    if (isLoading) {
                        // If the list has grown since the last load, that pending load is treated
                        // as finished and new requests are allowed again.
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        isLoading = true;
                        // The page number rises before the request; a failed page steps it back
                        // so a later scroll asks for that page again.
                        page_number++;
                        if (!pagingMode.equals("null"))
                            performPaging();
                    }

                }
            }
        });
        transactionHistory();
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
    public void performPaging() {
        // This uses the same endpoint as the first load, with the raised page_number, and replaces
        // transactionCall.
        transactionCall = Api.getClint().transectiondata(tokenvalue,page_number,item_count);
        recyclerView.setVisibility(View.VISIBLE);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        transactionCall.enqueue(new Callback<TransectionPojo>() {
            @Override
            public void onResponse(Call<TransectionPojo> call, Response<TransectionPojo> response) {

                // The spinner is hidden before the reply is read, for both successful and error
                // replies.
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);
                // An unsuccessful HTTP reply does nothing further. isLoading stays true and the
                // item count does not grow, so no further page is requested.
                if (response.isSuccessful()){
                    TransectionPojo transectionPojo = response.body();

                    // For ERROR "9" the auth_error dialog ignores both back and outside touches,
                    // so its button is the only way out.
                    if (transectionPojo.getERROR().equals("9")){
                        final Dialog dialog = new Dialog(TransactionReport.this);
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView error = (TextView)dialog.findViewById(R.id.error);
                        Button error_close = (Button)dialog.findViewById(R.id.error_button);
                        error.setText(response.body().getMESSAGE().toString());
                        error_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // This branch clears "tokenvalue" and marks "login_store" as
                                // logged out, while the same case in transactionHistory clears
                                // "tokenvalue" and leaves "login_store" unchanged.
                                SharedPreferences tokenvalue = getSharedPreferences("tokenvalue",MODE_PRIVATE);
                                SharedPreferences.Editor tokenEditor = tokenvalue.edit();
                                tokenEditor.clear();
                                tokenEditor.apply();
                                tokenEditor.commit();
                                SharedPreferences pref = getSharedPreferences("login_store",Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = pref.edit();
                                editor.putString("value","logout_success");
                                editor.commit();
                                Intent i = new Intent(TransactionReport.this,LoginActivity.class);
                                startActivity(i);
                                finish();
                            }
                        });
                        dialog.show();
                        // The width is set after show(), making the dialog full width with its
                        // content height.
                        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                    }
                    else if (transectionPojo.getERROR().equals("0")){
                        // Each paged response is appended to the shown rows; a missing report
                        // (past the last page) leaves them as they are.
                        if (response.body().getREPORT()!=null){

                            for (int i = 0;i<response.body().getREPORT().size();i++) {
                                String date=response.body().getREPORT().get(i).getDate();
                                String transactionId=String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String openingBalance=response.body().getREPORT().get(i).getOpneningBalance();
                                String creditAmount=response.body().getREPORT().get(i).getCreditAmount();
                                String debitAmount=response.body().getREPORT().get(i).getDebitAmount();
                                String closingAmount=response.body().getREPORT().get(i).getClosingAmount();
                                String type=response.body().getREPORT().get(i).getType();
                                Transection transaction=new Transection(transactionId,type,openingBalance,closingAmount,creditAmount,debitAmount,date);
                                list.add(transaction);
                            }
                            // The adapter already holds this list, so the scroll position stays.
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                    else {
                        // Any other code shows the server message in a Snackbar and leaves the
                        // rows unchanged.
                        Snackbar.make(layoutvalue, transectionPojo.getMESSAGE(),Snackbar.LENGTH_LONG).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<TransectionPojo> call, Throwable t) {
                // Reopening the gate and stepping back one page means the next downward scroll
                // retries the same page.
                isLoading=false;
                page_number--;
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                Toast.makeText(TransactionReport.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
    private void transactionHistory(){

        // This uses page_number as it stands, which is 1 when called from onCreate.
        transactionCall = Api.getClint().transectiondata(tokenvalue,page_number,item_count);
        recyclerView.setVisibility(View.VISIBLE);
        layoutvalue.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog=new ProgressDialog(TransactionReport.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        transactionCall.enqueue(new Callback<TransectionPojo>() {
            @Override
            public void onResponse(Call<TransectionPojo> call, Response<TransectionPojo> response) {
                // The progress dialog closes before the reply is read, on both successful and
                // error replies.
                dialog.dismiss();
                if (response.isSuccessful()){
                    TransectionPojo transectionPojo = response.body();

                    // The same session dialog as in performPaging, differing only in which
                    // preferences the button clears.
                    if (transectionPojo.getERROR().equals("9")){
                        final Dialog dialog = new Dialog(TransactionReport.this);
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView error = (TextView)dialog.findViewById(R.id.error);
                        Button error_close = (Button)dialog.findViewById(R.id.error_button);
                        error.setText(response.body().getMESSAGE().toString());
                        error_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences pref = getSharedPreferences("tokenvalue",Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = pref.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                Intent i = new Intent(TransactionReport.this,LoginActivity.class);
                                startActivity(i);
                                finish();
                            }
                        });
                        dialog.show();
                        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                    }
                    else if (transectionPojo.getERROR().equals("0")){
                        // performPaging refreshes rows through recyclerView.getAdapter(), so it
                        // depends on the adapter attached here. If no first page is attached, the
                        // list stays empty, isLoading stays true, and no page request ever starts.
                        if (response.body().getREPORT()!=null){
                            // Clearing first means a repeated first load replaces the rows instead
                            // of duplicating them.
                            list.clear();
                            for (int i = 0;i<response.body().getREPORT().size();i++) {
                                String date=response.body().getREPORT().get(i).getDate();
                                String transactionId=String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String openingBalance=response.body().getREPORT().get(i).getOpneningBalance();
                                String creditAmount=response.body().getREPORT().get(i).getCreditAmount();
                                String debitAmount=response.body().getREPORT().get(i).getDebitAmount();
                                String closingAmount=response.body().getREPORT().get(i).getClosingAmount();
                                String type=response.body().getREPORT().get(i).getType();
                                Transection transaction=new Transection(transactionId,type,openingBalance,closingAmount,creditAmount,debitAmount,date);
                                list.add(transaction);
                            }
                            TransectionAdapter transactionAdapter=new TransectionAdapter(TransactionReport.this,list);
                            recyclerView.setAdapter(transactionAdapter);
                            transactionAdapter.notifyDataSetChanged();
                        }else {
                            // Only this exact message hides the list and shows the empty-data
                            // background. Any other message without a report leaves the screen as
                            // it is.
                            if (transectionPojo.getMESSAGE().equals("No Record Availble")){
                                recyclerView.setVisibility(View.GONE);
                                layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(TransactionReport.this,R.drawable.empty_data_set));

                            }
                        }
                    }
                    else {
                        Snackbar.make(layoutvalue, transectionPojo.getMESSAGE(),Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TransectionPojo> call, Throwable t) {
                dialog.dismiss();
                // The first-load failure does not touch page_number or isLoading, so paging stays
                // closed.
                Toast.makeText(TransactionReport.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }

}
