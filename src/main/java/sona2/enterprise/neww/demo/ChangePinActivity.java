/*
 * Lets a user change their PIN. The form checks the entries, reads the stored token and sends the
 * token, current PIN and new PIN through Api.getClint().changepin while a progress dialog covers
 * the request. On ERROR "0" a success dialog leads to Home, on "9" Dialogclass.authdialog takes
 * over, and any other result shows a toast. Tapping the right-hand icon of the current or new
 * field toggles whether its text is visible.
 */
package sona2.enterprise.neww.demo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.pojo.ChangepasswordPojo;

public class ChangePinActivity extends AppCompatActivity {
    EditText new_password,confirm_password,old_password;
    ImageView back;

    Button changepassword;
    /**
     * One toggle state shared by both fields: 1 means the next icon tap reveals the text and 0
     * means it hides it, and a tap on either field flips it.
     */
    int setType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pin);


        old_password= (EditText)findViewById(R.id.old_password);
        new_password= (EditText)findViewById(R.id.new_password);
        confirm_password= (EditText)findViewById(R.id.con_password);
        changepassword=(Button)findViewById(R.id.changepassword);
        changepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldpass= old_password.getText().toString();
                String cpassword=new_password.getText().toString();
                String con_password= confirm_password.getText().toString();
                // Checks run in order and stop at the first that fails: empty current, empty new,
                // new shorter than 5 characters (for example "1234", length 4, is refused), then
                // new and confirm not matching exactly, with case counting in that last check.
                if (oldpass.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please enter  Current  passsword", Toast.LENGTH_SHORT).show();
                    new_password.requestFocus();
                } else  if (cpassword.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please enter new   passsword", Toast.LENGTH_SHORT).show();
                } else  if (new_password.getText().toString().length()<5) {
                    Toast.makeText(getApplicationContext(),"Please enter 5 digit passsword", Toast.LENGTH_SHORT).show();
                    confirm_password.requestFocus();
                } else  if(!con_password.equals(cpassword)){
                    Toast.makeText(getApplicationContext(), "Password Not matching", Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferences sp1=getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    // Gives an empty string when no token has been stored; the request is still
                    // sent.
                    String token=sp1.getString("token", "");
                    // The confirm text is sent; at this point it equals the new text.
                    changepinvalue(token,oldpass,con_password);
                }
            }
        });
        back= (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        old_password.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.password_transition,0);
        old_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showPassword(v, event, old_password);
                // Returning false lets the EditText handle the touch as well, so focus and cursor
                // placement still work.
                return false;
            }
        });

        new_password.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.password_transition,0);
        new_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showPassword(v, event, new_password);
                return false;
            }
        });


    }


    /**
     * A touch counts as an icon tap only on finger lift and only when the raw x lies within the
     * drawable's width of the field's right edge. For example, a right edge of 600 with an 80-wide
     * icon accepts x of 520 and up. Empty fields are left unchanged.
     */
    private void showPassword(View v, MotionEvent event, EditText password) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (password.getRight() - password.getCompoundDrawables()[2].getBounds().width())) {

                if (setType == 1) {
                    if (password.getText().length() > 0) {
                        setType = 0;
                        password.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.password_transition,0);
                        // Plain text input together with HideReturnsTransformationMethod makes the
                        // characters visible.
                        password.setInputType(InputType.TYPE_CLASS_TEXT);
                        password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        ((TransitionDrawable)password.getCompoundDrawables()[2]).startTransition(1000);
                    }
                } else if (setType == 0) {
                    if (password.getText().length() > 0) {
                        setType = 1;
                        password.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.password_transition_off,0);
                        // The password variation masks the characters again.
                        password.setInputType(InputType.TYPE_CLASS_TEXT |
                                InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        ((TransitionDrawable)password.getCompoundDrawables()[2]).startTransition(1000);

                    }
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void changepinvalue(String token,String  oldpin,String newpin) {
        // Dialogclass builds the dialog; it is dismissed in both the reply and the failure
        // callback.
        final ProgressDialog progressDialog=Dialogclass.dialog(ChangePinActivity.this);
        progressDialog.show();
        Api.getClint().changepin(token,oldpin,newpin).enqueue(new Callback<ChangepasswordPojo>() {
            @Override
            public void onResponse(Call<ChangepasswordPojo> call, Response<ChangepasswordPojo> response) {
                progressDialog.dismiss();
                // A null body, such as on a non-2xx reply, falls through to the HTTP status
                // message.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0"))
                    {
                        String msg = response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(ChangePinActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(msg);
                        pDialog.setContentText("Password send");
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // The confirm button is looked up by id after show() so its view exists;
                        // setting this listener replaces its click handling, and the click opens
                        // Home and finishes this screen.
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.sweetbuttonshape));
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pDialog.dismiss();
                                Intent i=new Intent(ChangePinActivity.this,Home.class);
                                startActivity(i);
                                ChangePinActivity.this.finish();
                            }
                        });

                    }
                    else  if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(ChangePinActivity.this,response.body().getMESSAGE(),ChangePinActivity.this);
                    }
                    else
                    {
                        Toast.makeText(ChangePinActivity.this,  response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(ChangePinActivity.this,  response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ChangepasswordPojo> call, Throwable t) {
                progressDialog.dismiss();
                // Network or parsing failures show the throwable's message.
                Toast.makeText(ChangePinActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
