/*
 * Shows a credit or debit screen titled by the "title" extra of the launching intent, and picks
 * its icon from that title. Two tab buttons swap which fragment fills credit_frame: Credit_Request
 * or Credit_Status. The request tab is loaded on creation. Each tab click restyles both buttons
 * and replaces the fragment. Before Credit_Status is created, the title is copied into its static
 * statuss field.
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
import android.widget.TextView;

public class Credit extends AppCompatActivity {

    ImageView creditImage,back;
    Button creditRequest,creditStatus;
    TextView creditTitle;

    Fragment fragment;

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    /**
     * titlle_name is public static and holds the title read in onCreate. The tab listeners copy it
     * into Credit_Status.statuss.
     */
    public static String titlle_name,web="webservice/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);

        creditRequest   =(Button)findViewById(R.id.creditrequest);
        creditStatus    =(Button)findViewById(R.id.creditstatus);
        creditTitle     =(TextView)findViewById(R.id.credit_title);
        creditImage     =(ImageView)findViewById(R.id.creditImg);
        back            =(ImageView)findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //get value which passed from previous layout
        titlle_name=getIntent().getExtras().getString("title");
        // The launching intent must carry a "title" string extra. With no extras bundle the line
        // above throws, and with no such key the equals check below throws.
        creditTitle.setText(titlle_name);
        // Only the exact, case-sensitive "CREDIT" gets the credit card icon; any other title, such
        // as "DEBIT", gets the debit icon.
        if (titlle_name.equals("CREDIT"))
        creditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_credit_card));
        else
            creditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_debit));

        // The request tab is the default, so Credit_Request is loaded without a click.
        fragment=new Credit_Request();
        fragmentManager=getSupportFragmentManager();
        fragmentTransaction=fragmentManager.beginTransaction();

        // Every transaction uses the same container and tag "a", and replace removes whatever
        // fragment sits in credit_frame, so only one tab's fragment is attached at a time.
        fragmentTransaction.replace(R.id.credit_frame,fragment,"a");
        fragmentTransaction.commit();

        creditRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected tab gets the orange shape with white text and the other gets the
                // gray outline with semi-transparent black text. The status listener below mirrors
                // this.
                creditRequest.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.orange_button_shape));
                creditRequest.setTextColor(getResources().getColor(R.color.whit));

                creditStatus.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_line_background));
                creditStatus.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                // Credit_Request does not read statuss; only Credit_Status reads it, and the
                // status tab sets it again before creating that fragment.
                Credit_Status.statuss=titlle_name;
                // A new fragment is built on each click, so returning to a tab starts it fresh
                // instead of restoring its earlier state.
                fragment=new Credit_Request();
                fragmentManager=getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();

                // replace a existing Fragment with Your Fragment
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();

            }
        });

        creditStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                creditStatus.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.orange_button_shape));
                creditStatus.setTextColor(getResources().getColor(R.color.whit));

                creditRequest.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_line_background));
                creditRequest.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));


                // The title is set before the fragment is created and committed, so the value is
                // in place before Credit_Status is attached.
                Credit_Status.statuss=titlle_name;
                fragment=new Credit_Status();
                fragmentManager=getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();

                // replace a existing Fragment with Your Fragment
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();

            }
        });
    }

    /**
     * It only defers to the default handling; the back image's click also comes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
