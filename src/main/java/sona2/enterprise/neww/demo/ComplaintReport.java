/*
 * Lists the user's complaints page by page. onCreate loads page 1 through complaintHistory, which
 * shows a blocking dialog, replaces the list and attaches the adapter. A scroll listener then
 * watches the layout manager: when the user scrolls down close to the end, it increments
 * page_number and calls performPaging, which appends the next item_count rows to the same list and
 * refreshes the existing adapter. Both loaders share tokenvalue, page_number, the list and
 * complaintCall. Both treat ERROR "9" as an authentication failure that ends in logout, "0" as
 * data, and any other code as a Snackbar message. The isLoading and previousTotal flags block a
 * new page request while one is pending.
 */
package sona2.enterprise.neww.demo;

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
import android.view.WindowManager;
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

import sona2.enterprise.neww.demo.Adapters.ComplentlistAdapter;
import sona2.enterprise.neww.demo.model.Complentlistmenu;
import sona2.enterprise.neww.demo.pojo.ComplentlistPojo;

public class ComplaintReport extends AppCompatActivity {
    ImageView back;
    RecyclerView recyclerView;
    String tokenvalue;
    public static String ur = "portal.example";
    public static String app = "/App/";

    TextView combalance;
    LinearLayout layoutvalue;
    /**
     * Paging state: isLoading blocks a new page request until the item count grows past
     * previousTotal, which marks the last request as done, or until that request fails.
     */
    boolean isLoading = true;
    int page_number = 1;
    int item_count = 10;
    int previousTotal = 0;
    /**
     * A snapshot of the layout manager, taken on every scroll event: child count, adapter item
     * count and first visible position.
     */
    int visibleItem, totalItemCount, pastVisible;
    /**
     * Extra rows of look-ahead. A page is requested once at most one row remains below the last
     * visible row.
     */
    int viewThrshold = 1;
    /**
     * Paging is skipped only when pagingMode equals "null"; nothing here changes it, so paging always
     * runs.
     */
    String pagingMode = "scroll";
    LinearLayoutManager linearLayoutManager;
    /**
     * Holds the most recent request; each loader overwrites it.
     */
    Call<ComplentlistPojo> complaintCall;
    ArrayList<Complentlistmenu> list = new ArrayList<>();
    /**
     * Spinner below the list, used only while paging. The blocking dialog is used only for the
     * first load.
     */
    AVLoadingIndicatorView pagingProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_report);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.credit_recycle);
        pagingProgress = (AVLoadingIndicatorView) findViewById(R.id.pagingprogress);


        layoutvalue = (LinearLayout) findViewById(R.id.layoutvalue);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // Falls back to an empty string when no token is stored.
        tokenvalue = sharedPreferences.getString("token", "");
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();


                // load the next page when scrolling down near the end of the list
                if (dy > 0) {
                    // The pending page counts as done once the item count has grown past the last
                    // recorded total. For example, after a first load of 10 rows, the first
                    // downward scroll sees 10 > 0, clears isLoading and records 10.
                    if (isLoading) {
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;


                        }


                    }

                    // Example: with 10 items, 6 on screen and the first visible at position 3, 10
                    // - 6 = 4 <= 3 + 1, so the next page is requested.
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        isLoading = true;
                        // Page number is increased before the request, so page 1 stays reserved
                        // for the first load in complaintHistory.
                        page_number++;
                        if (!pagingMode.equals("null")) {
                            performPaging();
                        }
                    }
                }


            }
        });


        complaintHistory();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Requests page_number with item_count rows. On success its rows are added below the rows
     * already shown.
     */
    public void performPaging() {
        // Uses page_number as already incremented by the scroll listener, with the same token and
        // page size as the first load.
        complaintCall = Api.getClint().complentlistdata(tokenvalue, page_number, item_count);
        recyclerView.setVisibility(View.VISIBLE);

        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        complaintCall.enqueue(new Callback<ComplentlistPojo>() {
            @Override
            public void onResponse(Call<ComplentlistPojo> call, Response<ComplentlistPojo> response) {
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);
                // Only a successful HTTP response is examined; otherwise the spinner is simply
                // hidden.
                if (response.isSuccessful()) {
                    ComplentlistPojo complaintPojo = response.body();
                    // Same authentication handling as the first load, except that this logout also
                    // writes the "login_store" marker.
                    if (complaintPojo.getERROR().equals("9")) {
                        Dialog dialog1 = new Dialog(ComplaintReport.this);
                        dialog1.setContentView(R.layout.auth_error);
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setCancelable(false);
                        TextView auth_error = (TextView) dialog1.findViewById(R.id.error);
                        Button logout = (Button) dialog1.findViewById(R.id.error_button);
                        auth_error.setText(response.body().getMESSAGE().toString());
                        logout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);

                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                // Records "logout_success" under "value" in the "login_store"
                                // preferences file.
                                SharedPreferences settings = getSharedPreferences("login_store", MODE_PRIVATE);
                                SharedPreferences.Editor nameEditor = settings.edit();
                                nameEditor.putString("value", "logout_success");
                                nameEditor.commit();


                                Intent intent = new Intent(ComplaintReport.this, LoginActivity.class);

                                startActivity(intent);

                                // Finishing removes this screen, so Back on the login screen does
                                // not return here.
                                finish();


                            }
                        });

                        dialog1.show();
                        dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    } else if (complaintPojo.getERROR().equals("0")) {
                        // A null REPORT (past the last page) leaves the list as it is.
                        if (response.body().getREPORT() != null) {
                            // Each REPORT entry becomes one row. The ids and the amount pass
                            // through String.valueOf; the other fields are copied as they are.
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String date = response.body().getREPORT().get(i).getDate();
                                String transactionId = String.valueOf(response.body().getREPORT().get(i).getTransactionID());
                                final String complaintId = String.valueOf(response.body().getREPORT().get(i).getComplainID());
                                String mobileNo = response.body().getREPORT().get(i).getMobileNo();
                                String amount = String.valueOf(response.body().getREPORT().get(i).getAmount());
                                String remark = response.body().getREPORT().get(i).getRemark();
                                String status = response.body().getREPORT().get(i).getStatus();

                                String message = response.body().getREPORT().get(i).getMassage();
                                String cstatus = response.body().getREPORT().get(i).getComplainStatus();
                                // New rows go to the end, after the rows from earlier pages.
                                list.add(new Complentlistmenu(transactionId, amount, date, mobileNo, status, complaintId, cstatus, remark, message));

                            }
                            // The adapter already holds this list, so the scroll position stays.
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }


                    } else {
                        // Any ERROR value other than "9" or "0" shows the server's MESSAGE.
                        Snackbar snackbar = Snackbar.make(layoutvalue, complaintPojo.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ComplentlistPojo> call, Throwable t) {
                // The page was not loaded, so a later scroll asks for it again.
                isLoading = false;
                // Undoes the increment made before the request. For example, a failed page 3 sets
                // page_number back to 2, and the next trigger raises it to 3 again.
                page_number--;
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                Toast.makeText(ComplaintReport.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Loads the first page. Unlike performPaging, it replaces the list contents and attaches a new
     * adapter.
     */
    private void complaintHistory() {
        // page_number is 1 when this is called from onCreate.
        complaintCall = Api.getClint().complentlistdata(tokenvalue, page_number, item_count);
        recyclerView.setVisibility(View.VISIBLE);
        // Restores the grey background in case the empty-data drawable is showing.
        layoutvalue.setBackgroundColor(Color.parseColor("#ecebeb"));

        // A blocking dialog covers the first load; paging uses the smaller spinner instead.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        complaintCall.enqueue(new Callback<ComplentlistPojo>() {
            @Override
            public void onResponse(Call<ComplentlistPojo> call, Response<ComplentlistPojo> response) {
                // The dialog closes for every HTTP result before the body is read.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    ComplentlistPojo complaintPojo = response.body();
                    if (complaintPojo.getERROR().equals("9")) {
                        Dialog dialog1 = new Dialog(ComplaintReport.this);
                        dialog1.setContentView(R.layout.auth_error);
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setCancelable(false);
                        TextView auth_error = (TextView) dialog1.findViewById(R.id.error);
                        Button logout = (Button) dialog1.findViewById(R.id.error_button);
                        auth_error.setText(response.body().getMESSAGE().toString());
                        logout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences sharedPreferences;
                                // This logout clears the token, and sets no "login_store" value,
                                // unlike the paging path.
                                sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);

                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();


                                Intent intent = new Intent(ComplaintReport.this, LoginActivity.class);

                                startActivity(intent);

                                // Finishing removes this screen, so Back on the login screen does
                                // not return here.
                                finish();


                            }
                        });

                        dialog1.show();
                        dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    } else if (complaintPojo.getERROR().equals("0")) {

                        if (response.body().getREPORT() != null) {


                            // The list is cleared before refilling, so a repeated first load
                            // replaces the rows instead of appending to them.
                            list.clear();
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String date = response.body().getREPORT().get(i).getDate();
                                String transactionId = String.valueOf(response.body().getREPORT().get(i).getTransactionID());
                                final String complaintId = String.valueOf(response.body().getREPORT().get(i).getComplainID());
                                String mobileNo = response.body().getREPORT().get(i).getMobileNo();
                                String amount = String.valueOf(response.body().getREPORT().get(i).getAmount());
                                String remark = response.body().getREPORT().get(i).getRemark();
                                String status = response.body().getREPORT().get(i).getStatus();

                                String message = response.body().getREPORT().get(i).getMassage();
                                String cstatus = response.body().getREPORT().get(i).getComplainStatus();
                                list.add(new Complentlistmenu(transactionId, amount, date, mobileNo, status, complaintId, cstatus, remark, message));

                            }


                            // performPaging refreshes the list through recyclerView.getAdapter(),
                            // so it relies on the adapter set here.
                            final ComplentlistAdapter adapter = new ComplentlistAdapter(ComplaintReport.this, list);

                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else if (complaintPojo.getMESSAGE().equals("No Record Availble")) {


                            // Reached when REPORT is null and the message is "No Record Availble":
                            // the list is hidden and the empty-data drawable is shown instead.
                            recyclerView.setVisibility(View.GONE);
                            layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(ComplaintReport.this, R.drawable.empty_data_set));
                        }


                    } else {
                        // Any ERROR value other than "9" or "0" shows the server's MESSAGE.
                        Snackbar snackbar = Snackbar.make(layoutvalue, complaintPojo.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ComplentlistPojo> call, Throwable t) {
                // On a network failure the dialog closes and a toast appears; the paging flags
                // stay at their starting values.
                dialog.dismiss();
                Toast.makeText(ComplaintReport.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }


}
