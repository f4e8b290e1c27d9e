/*
 * Shows a list of recharge records fetched with Retrofit through Api.getClint(), with three radio
 * buttons that switch between the full list, a search by mobile number and a search by date range.
 * The full list is loaded page by page. rechargeHistory fetches the current page and installs a
 * fresh adapter, and the scroll listener calls performPaging to append later pages while
 * pagingMode is "scroll". searchByNumber and serachbydate replace the shared rechargreportmenus
 * list with their results and set pagingMode to "null", which stops scroll paging until the "all"
 * radio resets it. All four loaders send the token read from the "tokenvalue" preferences, and
 * three of them answer ERROR "9" with a dialog that logs out and opens LoginActivity.
 */
package sona2.enterprise.neww.demo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.Adapters.RechargreportAdapter;
import sona2.enterprise.neww.demo.model.Rechargreportmenu;
import sona2.enterprise.neww.demo.pojo.RechargReportPojo;
import sona2.enterprise.neww.demo.pojo.SearchBydatePojo;

public class Recharge_Report extends AppCompatActivity {

    /**
     * Spinner shown below the list while performPaging waits for a page; rechargeHistory uses a
     * ProgressDialog instead.
     */
    AVLoadingIndicatorView pagingProgress;

    ImageView back;

    /**
     * Root layout that hosts the snackbars, and whose background switches between a grey colour
     * and the empty_data_set drawable.
     */
    LinearLayout layoutvalue;

    RadioButton allradio;

    RecyclerView recycleview;
    RadioButton searchradio;

    RadioButton dateradio;

    EditText searchNumber;

    LinearLayout serchdata;
    public static TextView title;

    /**
     * Row showing the picked from and to dates; it is hidden when either search radio is clicked
     * and shown again once a range is picked.
     */
    LinearLayout textLayout;

    public static String status = "";
    /**
     * True while a page is awaited, or until a scroll confirms that the loaded rows arrived; the
     * scroll listener asks for another page only when it is false.
     */
    boolean isLoading = true;
    /**
     * page_number is the page of the full list last requested; scrolling raises it and the "all"
     * radio starts it again at 1.
     */
    int page_number = 1, item_count = 10;
    TextView textAmount;
    int visibleItem;
    /**
     * previousTotal is the item count recorded when the last load was confirmed; viewThrshold is
     * how many rows may remain below the visible ones before the next page is requested.
     */
    int pastVisible, viewThrshold = 1, previousTotal = 0;
    int totalItemCount;
    /**
     * Rebuilt before each full-list request, since a Retrofit Call can be enqueued only once.
     */
    Call<RechargReportPojo> recharge_history;
    /**
     * Rows backing the adapter; rechargeHistory and both searches clear and refill it, while
     * performPaging appends to it in place.
     */
    ArrayList<Rechargreportmenu> rechargreportmenus = new ArrayList<>();
    String tokenvalue,endDate, startDate;
    /**
     * Zero-padded month/day/year for today's date; picked ranges are built by hand without
     * padding, so month 3 day 5 reads "03/05" here but "3/5" from the picker.
     */
    SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * from and to display the picked range inside textLayout.
     */
    TextView amount, from, to;
    String thisDate;
    LinearLayoutManager linearLayoutManager;
    /**
     * pagingMode is "scroll" until any search runs, then "null"; only the "scroll" value lets scroll
     * paging fetch more pages.
     */
    String title_Name,number,token,pagingMode="scroll";




    /**
     * Binds the views, reads the token, sets today as the default range and wires the listeners;
     * the first load runs here if the "all" radio starts checked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge__report);

        title = (TextView) findViewById(R.id.title);
        searchNumber = (EditText) findViewById(R.id.searchNumber);
        allradio = (RadioButton) findViewById(R.id.radioall);
        searchradio = (RadioButton) findViewById(R.id.radiosearch);
        dateradio = (RadioButton) findViewById(R.id.radiodate);
        textLayout= (LinearLayout) findViewById(R.id.text_layout);
        from = (TextView) findViewById(R.id.from_text);
        to = (TextView) findViewById(R.id.to_text);
        serchdata = (LinearLayout) findViewById(R.id.serchdata);
        pagingProgress = (AVLoadingIndicatorView) findViewById(R.id.pagingprogress);
        layoutvalue = (LinearLayout) findViewById(R.id.layoutvalue);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");
        // The number field stays hidden until the search or date radio is clicked.
        searchNumber.setVisibility(View.GONE);
        back = (ImageView) findViewById(R.id.back);
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
        recycleview.setHasFixedSize(true);
        // The field is typed as LinearLayoutManager so the scroll listener can call
        // findFirstVisibleItemPosition; a one-column GridLayoutManager works because it is a
        // subclass.
        linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences tokenData = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // Token passed to every request below; it is an empty string when nothing was stored.
        tokenvalue = tokenData.getString("token", "");

        Date c = new Date();
        thisDate = currentDate.format(c);
        // Until a range is picked, the date search covers today only.
        startDate = endDate = thisDate;

        searchNumber.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right and bottom, so index 2 is the
                // right-hand drawable.
                final int DRAWABLE_RIGHT = 2;

                // Tap on the right-hand drawable of the search field triggers the search
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The tap counts when its screen x falls within the drawable's width of the
                    // field's right edge; the layout must give the field a right drawable, or this
                    // array entry is null.
                    if (event.getRawX() >= (searchNumber.getRight() - searchNumber.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {


                       // A non-empty number runs the number search; paging is turned off first,
                       // even when the field is empty and nothing is fetched.
                       if (searchradio.isChecked()) {
                            pagingMode="null";
                            if(!searchNumber.getText().toString().equals("")){

                            number = searchNumber.getText().toString();
                            // Always the first page of matches, whatever page scrolling has reached.
                            searchByNumber(tokenvalue, number,1,item_count);

                            }
                            else {
                                Snackbar.make(layoutvalue, "Enter a valid number!", Snackbar.LENGTH_LONG).show();

                            }


                        } else if (dateradio.isChecked()) {
                           // Reruns the date search with the stored range and whatever number is
                           // typed, which may be empty.
                           pagingMode="null";
                           number = searchNumber.getText().toString();
                           Date c;
                           c = new Date();
                           thisDate = currentDate.format(c);
                           // The picked range, or today until a range has been picked in the date dialog.
                           serachbydate(tokenvalue, number, startDate, endDate);

                        }

                        // Returning true consumes the tap, so the field does not also handle it.
                        return true;
                    }
                }
                // Other touches fall through, so the field keeps its normal cursor and keyboard
                // behaviour.
                return false;
            }
        });


        allradio.isChecked();
        // The first load happens only if the layout starts with the "all" radio checked.
        if (allradio.isChecked()) {
            recharge_history = Api.getClint().rechargreportdata(tokenvalue,page_number,item_count);
            rechargeHistory();

        }

        allradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allradio.isChecked()) {
                    // The full list starts again at its first page, and scrolling pages it again.
                    page_number = 1; previousTotal = 0; isLoading = true; pagingMode = "scroll";
                    recharge_history = Api.getClint().rechargreportdata(tokenvalue,page_number,item_count);
                    rechargeHistory();
                }
            }
        });

        searchradio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Shows the number field and hides the date row; the search itself waits for a tap
                // on the field's icon.
                searchNumber.setVisibility(View.VISIBLE);
                textLayout.setVisibility(View.GONE);

            }
        });
        dateradio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                searchNumber.setVisibility(View.VISIBLE);
                textLayout.setVisibility(View.GONE);
                // The picker reports zero-based months, so one is added below; month index 2, day
                // 5 and year Y give a start of "3/5/Y".
                SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(
                        new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                            @Override
                            public void onDateRangeSet(SmoothDateRangePickerFragment view,
                                                       int yearStart, int monthStart,
                                                       int dayStart, int yearEnd,
                                                       int monthEnd, int dayEnd) {

                                Date c;
                                c = new Date();
                                thisDate = currentDate.format(c);
                                startDate = String.valueOf(monthStart + 1) + "/" + String.valueOf(dayStart) + "/" + String.valueOf(yearStart);
                                endDate = String.valueOf(monthEnd + 1) + "/" + String.valueOf(dayEnd) + "/" + String.valueOf(yearEnd);
                                number = searchNumber.getText().toString();
                                // The request runs from the picked start to the picked end.
                                serachbydate(tokenvalue, number, startDate, endDate);
                                from.setText(startDate);
                                to.setText(endDate);
                                textLayout.setVisibility(View.VISIBLE);
                                pagingMode="null";

                            }
                        });
                // Limits the picker to today and earlier.
                smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());
                // The picker is shown through the platform fragment manager returned by
                // getFragmentManager.
                smoothDateRangePickerFragment.show(getFragmentManager(), "smoothDateRangePicker");
            }
        });

        // Drives paging of the full list as the user scrolls.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Rows currently laid out, total rows in the adapter, and the index of the first
                // visible row.
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    if (isLoading == true) {
                        // The loading flag clears once the item count exceeds the count recorded
                        // at the last load (or when the page request fails). If a page adds no
                        // rows, no further pages are requested.
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // With 10 rows, 6 on screen and the first visible at index 3, 10 - 6 = 4 <= 3
                    // + 1, so the next page is requested when one row remains below the screen.
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        // Set before the request so that later scroll events do not ask for the
                        // same page twice.
                        isLoading = true;
                        page_number++;
                        // Searches set pagingMode to "null", so their results are not extended
                        // with pages of the full list.
                        if(!pagingMode.equals("null")){
                            performPaging();
                        }
                    }
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The launching intent must carry extras holding "title"; getExtras returns null when
        // there are none.
        title_Name=getIntent().getExtras().getString("title");
        title.setText(title_Name);

    }

    @Override
    public void onBackPressed() {
        // Only defers to the default behaviour, which finishes this activity.
        super.onBackPressed();

    }

    /**
     * Loads page page_number of the full list and adds its rows below the rows already shown.
     */
    public void performPaging() {
        // page_number has already been raised by the scroll listener before this runs.
        recharge_history = Api.getClint().rechargreportdata(tokenvalue,page_number,item_count);
        // Makes the list visible in case an empty result had hidden it.
        recycleview.setVisibility(View.VISIBLE);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();

        recharge_history.enqueue(new Callback<RechargReportPojo>() {
            @Override
            public void onResponse(Call<RechargReportPojo> call, Response<RechargReportPojo> response) {
                // The spinner is hidden on any response, successful or not.
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    RechargReportPojo reportPojo = response.body();
                    // ERROR "9" opens a dialog that touches outside it or the back key cannot
                    // close; its button is the only way out, and it logs the user out.
                    if (reportPojo.getERROR().equals("9")) {

                        final Dialog lg_error = new Dialog(Recharge_Report.this);
                        lg_error.setContentView(R.layout.auth_error);
                        lg_error.setCanceledOnTouchOutside(false);
                        lg_error.setCancelable(false);
                        TextView txt = (TextView) lg_error.findViewById(R.id.error);
                        Button btn = (Button) lg_error.findViewById(R.id.error_button);
                        txt.setText(response.body().getMESSAGE().toString());
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Logout wipes the stored token, records "logout_success" under
                                // "login_store", opens LoginActivity and closes this screen.
                                SharedPreferences pref = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                SharedPreferences.Editor tokenEditor = pref.edit();
                                tokenEditor.clear();
                                tokenEditor.apply();
                                tokenEditor.commit();

                                SharedPreferences pre = getSharedPreferences("login_store", MODE_PRIVATE);
                                SharedPreferences.Editor session = pre.edit();
                                session.putString("value", "logout_success");
                                session.commit();

                                Intent in = new Intent(Recharge_Report.this, LoginActivity.class);
                                startActivity(in);
                                finish();

                            }
                        });
                        lg_error.show();
                        // Stretches the dialog to the screen width.
                        lg_error.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else if (reportPojo.getERROR().equals("0")) {
                        // A page with a null REPORT (past the last page) leaves the list as it is.
                        if (response.body().getREPORT() != null) {

                            // Each REPORT entry becomes a Rechargreportmenu; numeric ids go
                            // through String.valueOf, and the sixth constructor argument is passed
                            // as an empty string.
                            for (int j = 0; j < response.body().getREPORT().size(); j++) {

                                String date = response.body().getREPORT().get(j).getDate();

                                String transactionID = String.valueOf(response.body().getREPORT().get(j).getTranscationID());

                                String amount = response.body().getREPORT().get(j).getAmount();

                                String operatorname = response.body().getREPORT().get(j).getOperator();

                                String mobile_number = response.body().getREPORT().get(j).getMobileNO();

                                String status = response.body().getREPORT().get(j).getStatus();

                                String medium = response.body().getREPORT().get(j).getMedium();

                String rechargeid = String.valueOf(response.body().getREPORT().get(j).getRechargeID());

                                String originalOperatorId = String.valueOf(response.body().getREPORT().get(j).getOrignalOperatorId());

                                rechargreportmenus.add(new Rechargreportmenu(transactionID, amount, operatorname, mobile_number, status, "", medium,
                                        rechargeid, originalOperatorId,date));
                            }
                            // The adapter already holds this list, so the scroll position stays.
                            recycleview.getAdapter().notifyDataSetChanged();

                        }

                    } else {

                        // Any other ERROR code shows the server's message in a snackbar.
                        Snackbar.make(layoutvalue, reportPojo.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }


            }

            @Override
            public void onFailure(Call<RechargReportPojo> call, Throwable t) {
                // The page was not loaded, so a later scroll asks for it again.
                isLoading = false;
                // Undoes the increment the scroll listener made, so the retry asks for the same
                // page.
                page_number--;
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                Toast.makeText(Recharge_Report.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads page page_number of the full list and replaces the rows shown; onCreate calls it with
     * page 1, and the "all" radio resets page_number to 1 before calling it.
     */
    private void rechargeHistory() {


        // The call built by the caller is replaced here with one for the same page.
        recharge_history = Api.getClint().rechargreportdata(tokenvalue,page_number,item_count);
        recycleview.setVisibility(View.VISIBLE);
        // Restores the grey background in case an empty result had set the empty_data_set
        // drawable.
        layoutvalue.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog;

        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        // Touches outside the dialog do not close it; the dialog is dismissed when the request
        // ends, whether by response or by failure.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        recharge_history.enqueue(new Callback<RechargReportPojo>() {
            @Override
            public void onResponse(Call<RechargReportPojo> call, Response<RechargReportPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {

                    RechargReportPojo reportPojo = response.body();
                    // Same logout dialog as in performPaging.
                    if (reportPojo.getERROR().equals("9")) {

                        final Dialog lg_error = new Dialog(Recharge_Report.this);
                        lg_error.setContentView(R.layout.auth_error);
                        lg_error.setCanceledOnTouchOutside(false);
                        lg_error.setCancelable(false);
                        TextView txt = (TextView) lg_error.findViewById(R.id.error);
                        Button btn = (Button) lg_error.findViewById(R.id.error_button);
                        txt.setText(response.body().getMESSAGE().toString());
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SharedPreferences pref = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                SharedPreferences.Editor tokenEditor = pref.edit();
                                tokenEditor.clear();
                                tokenEditor.apply();
                                tokenEditor.commit();

                                SharedPreferences pre = getSharedPreferences("login_store", MODE_PRIVATE);
                                SharedPreferences.Editor session = pre.edit();
                                session.putString("value", "logout_success");
                                session.commit();

                                Intent in = new Intent(Recharge_Report.this, LoginActivity.class);
                                startActivity(in);
                                finish();

                            }
                        });
                        lg_error.show();
                        lg_error.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else if (reportPojo.getERROR().equals("0")) {
                        // Cleared before REPORT is checked, so a null REPORT also drops the old
                        // rows.
                        rechargreportmenus.clear();

                        if (response.body().getREPORT() != null) {

                            rechargreportmenus.clear();

                            for (int j = 0; j < response.body().getREPORT().size(); j++) {

                                String date = response.body().getREPORT().get(j).getDate();

                                String transactionID = String.valueOf(response.body().getREPORT().get(j).getTranscationID());

                                String amount = response.body().getREPORT().get(j).getAmount();

                                String operatorname = response.body().getREPORT().get(j).getOperator();

                                String mobile_number = response.body().getREPORT().get(j).getMobileNO();

                                String status = response.body().getREPORT().get(j).getStatus();

                                String medium = response.body().getREPORT().get(j).getMedium();

                                String rechargeid = String.valueOf(response.body().getREPORT().get(j).getRechargeID());

                                String originalOperatorId = String.valueOf(response.body().getREPORT().get(j).getOrignalOperatorId());

                                rechargreportmenus.add(new Rechargreportmenu(transactionID, amount, operatorname, mobile_number, status, "", medium,
                                        rechargeid, originalOperatorId,date));
                            }
                            // A new adapter each time puts the list back at its top.
                            final RechargreportAdapter adapter = new RechargreportAdapter(Recharge_Report.this, rechargreportmenus);
                            recycleview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        } else {
                            // Only this exact message text switches to the empty view; a null
                            // REPORT with any other message leaves the list visible.
                            if(reportPojo.getMESSAGE().equals("No Record Availble")){
                                // Hiding the list lets the empty-data background show through.
                                // The next call to rechargeHistory or performPaging, or a search
                                // that finds rows, makes the list visible again.
                                recycleview.setVisibility(View.GONE);
                                layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(Recharge_Report.this,R.drawable.empty_data_set));
                            }
                        }

                    } else {

                        // Other error codes show the server message in a snackbar.
                        Snackbar.make(layoutvalue, reportPojo.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargReportPojo> call, Throwable t) {
                // On failure the list keeps whatever it showed before.
                dialog.dismiss();
                Toast.makeText(Recharge_Report.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    //  For Getting and search number ..................
    private void searchByNumber(String token, String number,int page_number,int item_count) {
        // Progress dialog built by Dialogclass, dismissed on response or on failure.
        final ProgressDialog progressDialog = Dialogclass.dialog(Recharge_Report.this);
        progressDialog.show();
        // The page and count come from the caller; the touch handler passes page 1 and item_count.
        Call<RechargReportPojo> searchCall = Api.getClint().search_recharge_callback(token, number,page_number,item_count);
        searchCall.enqueue(new Callback<RechargReportPojo>() {
            @Override
            public void onResponse(Call<RechargReportPojo> call, Response<RechargReportPojo> response) {
                progressDialog.dismiss();
                // A null body, as Retrofit gives for an error status, shows nothing beyond
                // dismissing the dialog.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {

                        // Here the empty state depends on the message, compared ignoring case, and
                        // not on REPORT being null; the previous rows stay in rechargreportmenus.
                        if (response.body().getMESSAGE().equalsIgnoreCase("No Record Availble")) {
                            recycleview.setVisibility(View.GONE);
                            layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(Recharge_Report.this,R.drawable.empty_data_set));
                        } else {
                            // Otherwise REPORT is read as a list, and its rows replace all earlier
                            // rows.
                            rechargreportmenus.clear();

                            for (int j = 0; j < response.body().getREPORT().size(); j++) {

                                String date = response.body().getREPORT().get(j).getDate();

                                String transactionID = String.valueOf(response.body().getREPORT().get(j).getTranscationID());

                                String amount = response.body().getREPORT().get(j).getAmount();

                                String operatorname = response.body().getREPORT().get(j).getOperator();

                                String mobile_number = response.body().getREPORT().get(j).getMobileNO();

                                String status = response.body().getREPORT().get(j).getStatus();

                                String medium = response.body().getREPORT().get(j).getMedium();

                                String rechargeid = String.valueOf(response.body().getREPORT().get(j).getRechargeID());

                                String originalOperatorId = String.valueOf(response.body().getREPORT().get(j).getOrignalOperatorId());

                                rechargreportmenus.add(new Rechargreportmenu(transactionID, amount, operatorname, mobile_number, status, "", medium,
                                        rechargeid, originalOperatorId,date));
                            }
                            // An earlier empty search hid the list; these rows show it again.
                            recycleview.setVisibility(View.VISIBLE);
                            layoutvalue.setBackgroundColor(Color.parseColor("#ecebeb"));
                            // A new adapter shows the matches from the top of the list.
                            final RechargreportAdapter adapter = new RechargreportAdapter(Recharge_Report.this, rechargreportmenus);
                            recycleview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }

                    } else if (response.body().getERROR().equals("9")) {
                        // ERROR "9" is handed to Dialogclass.authdialog along with the server
                        // message.
                        Dialogclass.authdialog(Recharge_Report.this, response.body().getMESSAGE(), Recharge_Report.this);
                    } else {
                        // Other error codes show the message in a short toast.
                        Toast.makeText(Recharge_Report.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }


                }
            }

            @Override
            public void onFailure(Call<RechargReportPojo> call, Throwable t) {
                progressDialog.dismiss();
                // On failure the list keeps its earlier rows.
                Toast.makeText(Recharge_Report.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    // For Getting and search Date ..................

    private void serachbydate(String token, String number, String stardate, String enddate) {
        // Progress dialog built by Dialogclass, dismissed on response or on failure.
        final ProgressDialog progressDialog = Dialogclass.dialog(Recharge_Report.this);
        progressDialog.show();
        // Dates are sent as strings: today's zero-padded form until a range is picked, then the
        // unpadded form built in the picker callback.
        Call<SearchBydatePojo> Datecall = Api.getClint().search_recharge_date_callback(token, number, stardate, enddate);
        Datecall.enqueue(new Callback<SearchBydatePojo>() {
            @Override
            public void onResponse(Call<SearchBydatePojo> call, Response<SearchBydatePojo> response) {
                progressDialog.dismiss();

                if (response.body() != null) {

                    SearchBydatePojo searchBydatePojo = response.body();

                    // An error status comes with no body and is not read.
                    if (searchBydatePojo.getERROR().equals("9")) {

                        final Dialog lg_error = new Dialog(Recharge_Report.this);
                        lg_error.setContentView(R.layout.auth_error);
                        lg_error.setCanceledOnTouchOutside(false);
                        lg_error.setCancelable(false);
                        TextView txt = (TextView) lg_error.findViewById(R.id.error);
                        Button btn = (Button) lg_error.findViewById(R.id.error_button);
                        txt.setText(response.body().getMESSAGE().toString());
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SharedPreferences pref = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                SharedPreferences.Editor tokenEditor = pref.edit();
                                tokenEditor.clear();
                                tokenEditor.apply();
                                tokenEditor.commit();

                                SharedPreferences pre = getSharedPreferences("login_store", MODE_PRIVATE);
                                SharedPreferences.Editor session = pre.edit();
                                session.putString("value", "logout_success");
                                session.commit();

                                Intent in = new Intent(Recharge_Report.this, LoginActivity.class);
                                startActivity(in);
                                finish();

                            }
                        });
                        lg_error.show();
                        lg_error.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else if (searchBydatePojo.getERROR().equals("0")) {
                        // Cleared before REPORT is checked, as in rechargeHistory.
                        rechargreportmenus.clear();

                        if (response.body().getREPORT() != null) {

                            rechargreportmenus.clear();

                            for (int j = 0; j < response.body().getREPORT().size(); j++) {

                                String date = response.body().getREPORT().get(j).getDate();

                                String transactionID = String.valueOf(response.body().getREPORT().get(j).getTranscationID());

                                String amount = response.body().getREPORT().get(j).getAmount();

                                String operatorname = response.body().getREPORT().get(j).getOperator();

                                String mobile_number = response.body().getREPORT().get(j).getMobileNO();

                                String status = response.body().getREPORT().get(j).getStatus();

                                String medium = response.body().getREPORT().get(j).getMedium();

                                String rechargeid = String.valueOf(response.body().getREPORT().get(j).getRechargeID());

                                String originalOperatorId = String.valueOf(response.body().getREPORT().get(j).getOrignalOperatorId());

                                rechargreportmenus.add(new Rechargreportmenu(transactionID, amount, operatorname, mobile_number, status, "", medium,
                                        rechargeid, originalOperatorId,date));
                            }
                            // An earlier empty search hid the list; these rows show it again.
                            recycleview.setVisibility(View.VISIBLE);
                            layoutvalue.setBackgroundColor(Color.parseColor("#ecebeb"));
                            // A new adapter shows the date results from the top of the list.
                            final RechargreportAdapter adapter = new RechargreportAdapter(Recharge_Report.this, rechargreportmenus);
                            recycleview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Same exact-message check as in rechargeHistory.
                            if(searchBydatePojo.getMESSAGE().equals("No Record Availble")){

                                recycleview.setVisibility(View.GONE);
                                layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(Recharge_Report.this,R.drawable.empty_data_set));
                            }
                        }

                    } else {

                        // Other error codes show the server message in a snackbar.
                        Snackbar.make(layoutvalue, searchBydatePojo.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchBydatePojo> call, Throwable t) {
                // On failure the list keeps its earlier rows.
                progressDialog.dismiss();
                Toast.makeText(Recharge_Report.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }


}
