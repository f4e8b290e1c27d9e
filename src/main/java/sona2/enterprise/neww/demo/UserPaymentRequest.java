/*
 * Shows a payment-request screen with three tabs: pending, approved and cancelled. It takes a
 * title from the launching intent's "title" extra and shows that title with a matching icon. It
 * stores the title in a static field so the tab fragments can read it. The pending fragment is
 * loaded at start. After that, each tab button restyles all three buttons and swaps a fresh
 * fragment into the same container.
 */
package sona2.enterprise.neww.demo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class UserPaymentRequest extends AppCompatActivity {
    Button userPending, userApproved, userCancel;
    TextView creditTitle;
    ImageView creditImage, back;
    RelativeLayout backColor;
    /**
     * Set in onCreate and read by all three tab fragments (UserPendingRequest, UserApprovedRequest,
     * UserCancelRequest) when their views are built, so this activity's onCreate must run before
     * any of its fragments create their views. Because the field is static, whichever instance ran
     * onCreate most recently decides what every fragment shows.
     */
    public static  String titlle_name;

    /**
     * These three fields are shared by every tab handler. Each tap overwrites them with a new
     * fragment and a new transaction, so they only hold the most recent switch.
     */
    Fragment fragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup returns
        // null.
        setContentView(R.layout.activity_user_payment_request);


        userPending = (Button) findViewById(R.id.reqPending);
        userApproved = (Button) findViewById(R.id.reqApproved);
        userCancel = (Button) findViewById(R.id.reqCancel);
        creditTitle=findViewById(R.id.credit_title);
        creditImage=findViewById(R.id.creditImg);
        backColor=findViewById(R.id.backColor);
        back=findViewById(R.id.back);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon acts like the system back key. No transaction here is added to the
                // back stack, so back closes the screen instead of stepping through earlier tabs.
                onBackPressed();
            }
        });

        // The title has to be stored before the first fragment builds its view. The commit below
        // runs asynchronously, so the fragment reads titlle_name only after this method has set
        // it.
        Bundle bundle = getIntent().getExtras();
         titlle_name = bundle.getString("title");
        creditTitle.setText(titlle_name);


        // The match is exact and case-sensitive. "PAYMENT STATUS" selects the payment-status icon,
        // and any other title gets the user-request icon. The fragments repeat the same test to
        // pick which list they load.
        if (titlle_name.equals("PAYMENT STATUS")){

            creditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_payment_status));

        }else{

            creditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_user_request));
        }

        // The pending tab starts active, but no button styling is set here, so the buttons begin
        // with whatever the layout declares. Using replace on the same frame keeps at most one tab
        // fragment in it at a time.
        fragment = new UserPendingRequest();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
        fragmentTransaction.commit();


        userPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tapped tab gets a coloured shape with white text, and the other two are
                // reset to the gray outline. This keeps exactly one button looking selected,
                // whatever was selected before.
                userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.yellow_button_shape));
                userPending.setTextColor(getResources().getColor(R.color.whit));

                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_line_background));
                userApproved.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_line_background));
                userCancel.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                // A new instance is built on every tap, even when the same tab is tapped again, so
                // its list is fetched from the server again each time.
                fragment = new UserPendingRequest();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();

            }
        });
        userApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Approved uses the green shape. The reset of the other two buttons mirrors the
                // pending handler.
                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.green_button_shape));
                userApproved.setTextColor(getResources().getColor(R.color.whit));

                userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_line_background));
                userPending.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_line_background));
                userCancel.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                fragment = new UserApprovedRequest();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();

            }
        });


        userCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancelled uses the red shape, with the same reset of the other two buttons.
                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.red_button_shape));
                userCancel.setTextColor(getResources().getColor(R.color.whit));

                userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_line_background));
                userPending.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_line_background));
                userApproved.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                fragment = new UserCancelRequest();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();

            }
        });


    }
    /**
     * This override adds nothing beyond the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
