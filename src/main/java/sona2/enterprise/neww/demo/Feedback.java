/*
 * Collects a feedback category and a description and posts them together with the stored token.
 * The spinner lists fixed categories headed by a "Select Feedback" prompt. The submit button
 * refuses the prompt or an empty description before calling feedbackdata. feedbackdata sends the
 * request through Api.getClint().addfeedbackdata behind a non-cancelable progress dialog. On ERROR
 * "0" it clears the text, opens Home and finishes, on "9" it shows Dialogclass.authdialog, and
 * otherwise it toasts the server message.
 */
package sona2.enterprise.neww.demo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.pojo.FeedbackAddPojo;

public class Feedback extends AppCompatActivity {
    Spinner spinner;
    ImageView back;
    EditText feeddes;
    Button submit;

    /**
     * Entry 0 is the prompt. Its exact text is compared in the selection listener and again on
     * submit, so renaming it means changing both checks.
     */
    String[] issues = {"Select Feedback","App takes long to load", "App hang", "App is working very slowly", "App need more improvement", "Recharge Problem", "Service Problem","Other"};
    /**
     * Null while the prompt is selected, otherwise the chosen label; submit reads the spinner
     * itself rather than this field.
     */
    String issue_cat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        spinner = (Spinner) findViewById(R.id.feed_spin);
        back=(ImageView)findViewById(R.id.back);
        submit=(Button) findViewById(R.id.submit);
        feeddes=(EditText)findViewById(R.id.feeddes);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each entry is drawn with adapter_layout, with its label placed in the text4 view.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.adapter_layout, R.id.text4,issues);
        spinner.setAdapter(adapter);
        // The listener below is attached before the first layout, and the spinner then reports
        // this initial selection. As a result, the prompt Snackbar shows as soon as the screen
        // opens.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = spinner.getSelectedItem().toString();
                if (selectedItem.equals("Select Feedback")) {
                    issue_cat = null;
                    Snackbar.make(spinner,"Please select a Feedback Category!",Snackbar.LENGTH_LONG).show();
                } else {
                    issue_cat = selectedItem;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){

                // The category is read from the spinner at click time, so it matches what is on
                // screen.
                String category = spinner.getSelectedItem().toString();
                String feed=feeddes.getText().toString();
                if (category.equalsIgnoreCase("Select Feedback")){
                    Snackbar.make(spinner,"Please select a Feedback Category!",Snackbar.LENGTH_LONG).show();
                }else if (feed.equalsIgnoreCase("")){
                    Snackbar.make(spinner,"Please Enter Feedback !",Snackbar.LENGTH_LONG).show();
                }else{
                    SharedPreferences sharedPreferences=getSharedPreferences("tokenvalue",MODE_PRIVATE);
                    // Falls back to an empty string, not null, when no token is stored.
                    String  token = sharedPreferences.getString("token", "");
                    feedbackdata(token,category,feed);

                }
            }
        });



    }

    private void feedbackdata(String token,String category,String feed) {
        // The dialog is non-cancelable, so the back key cannot close it; both callbacks dismiss
        // it.
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<FeedbackAddPojo> addPojoCall = Api.getClint().addfeedbackdata(token,category,feed);
        addPojoCall.enqueue(new Callback<FeedbackAddPojo>() {
            @Override
            public void onResponse(Call<FeedbackAddPojo> call, Response<FeedbackAddPojo> response) {
                progressDialog.dismiss();
                // An error reply has a null body; it only closes the dialog and keeps the text.
                if (response.body()!=null){
                    if (response.body().getERROR().equals("0")){
                        // Cleared only once the server has taken it, so a failed send keeps the text.
                        feeddes.setText("");
                        // Home is started and this activity finished, so pressing back from Home
                        // does not return to the form.
                        Intent intent=new Intent(Feedback.this,Home.class);
                        startActivity(intent);
                        Feedback.this.finish();
                        // Raised after finish() and still shown, since a toast is displayed by the
                        // system rather than in this activity's window.
                        Toast.makeText(Feedback.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }else if (response.body().getERROR().equals("9")){
                        // The activity is both context and activity, so logout closes this screen.
                        Dialogclass.authdialog(Feedback.this,response.body().getMESSAGE(),Feedback.this);
                    }
                    else{
                        Toast.makeText(Feedback.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<FeedbackAddPojo> call, Throwable t) {
                progressDialog.dismiss();
                // Shows the throwable's own message, so the text depends on what failed.
                Toast.makeText(Feedback.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Only defers to the default, so the back arrow and the back key both just close this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
