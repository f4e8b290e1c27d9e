/*
 * Shows the user's saved bank accounts in a one-column list fetched from the backend, and provides
 * a draggable floating button. Tapping the button opens AddBank. onCreate reads the token and user
 * type from shared preferences, sets up the list and starts the asynchronous fetch. It then wires
 * a gesture detector and spring animations onto the button. Each layout pass rebuilds the springs
 * around the button's laid-out position, so after a drag the button springs back there. The fetch
 * callback refills the shared list and installs a new adapter, shows an empty-data background, or
 * defers to the auth dialog, depending on the reply's ERROR code.
 */
package sona2.enterprise.neww.demo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.animation.DynamicAnimation;
import android.support.animation.SpringAnimation;
import android.support.animation.SpringForce;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.Adapters.BankdetaileAdapter;
import sona2.enterprise.neww.demo.model.BankDetaleMenu;
import sona2.enterprise.neww.demo.pojo.BankDetalePojo;

public class BankDetails extends AppCompatActivity {

    RecyclerView recyclerView;
    FloatingActionButton fab;
    /**
     * This list is cleared before each refill, so a repeated load replaces the rows instead of
     * appending duplicates.
     */
    ArrayList<BankDetaleMenu> bankDetaleMenus = new ArrayList<>();
    ImageView back;
    LinearLayout frmlayout;
    /**
     * Both springs stay null until the first layout pass has run the global layout listener. The
     * touch listener calls cancel and start on them.
     */
    private SpringAnimation xAnimation, yAnimation;
    GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        frmlayout = (LinearLayout) findViewById(R.id.frmlayout);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // A missing token or user type arrives as "", and the request is still sent with that
        // empty value.
        SharedPreferences tokenvalue = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        String auth = tokenvalue.getString("token", "");
        SharedPreferences shardertype = getSharedPreferences("usertype", MODE_PRIVATE);
        String usertype_share = shardertype.getString("user", "");

        // The call is asynchronous and returns at once, so the rest of onCreate runs before any
        // bank rows arrive.
        loadBankList(auth, usertype_share);


        //Adding Popup Button
        fab = (FloatingActionButton)findViewById(R.id.fab);


        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Because SingleTapConfirm reports taps, the touch listener can tell a tap apart from a
        // drag.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        imageViewDragSpringAnimation(fab);


    }

    /**
     * Registers both listeners on the button. The layout listener must have fired before the first
     * touch, because touch handling uses the springs it builds.
     */
    void imageViewDragSpringAnimation(FloatingActionButton fab) {

        fab.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        fab.setOnTouchListener(touchListener);

    }

    /**
     * Runs on every layout pass and rebuilds both springs with the button's laid-out place as the
     * rest point, which a drag (it only moves the button by translation) does not change.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            // Because SpringAnimation.X/Y are absolute positions, resting at getLeft()/getTop()
            // returns the button to zero translation. A damping ratio of 0.2 is below 1, so the
            // button overshoots and oscillates before it settles, and the stiffness of 1500 makes
            // that motion fast.
            xAnimation = createSpringAnimation(fab, SpringAnimation.X, fab.getLeft(), 1500f, 0.2f);
            yAnimation = createSpringAnimation(fab, SpringAnimation.Y, fab.getTop(), 1500f, 0.2f);


        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {

            // onDown in SimpleOnGestureListener returns false, so ACTION_DOWN always reaches the
            // switch below and records the drag offset. The detector returns true on ACTION_UP
            // only when the gesture was a tap, which makes a tap open AddBank instead of starting
            // the springs.
            if (gestureDetector.onTouchEvent(event)) {

                // a single tap opens the add-bank screen
                AddBank.flagevalue="";
                Intent addBnak=new Intent(getApplicationContext(),AddBank.class);
                startActivity(addBnak);

                return true;
            } else {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:

                        // Stores the gap between the button and the finger. For example, a button
                        // at x 100 touched at raw x 130 gives dX = -30, and moving the finger to
                        // 200 then places the button at 170.
                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();

                        // Stops any spring that is still running, so it does not pull against the
                        // finger during the drag.
                        xAnimation.cancel();
                        yAnimation.cancel();

                        break;

                    case MotionEvent.ACTION_MOVE:

                        // A duration of 0 makes the button jump straight to the finger position on
                        // each move event.
                        fab.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();

                        break;

                    case MotionEvent.ACTION_UP:

                        // On release, both springs pull the button from wherever it was dropped
                        // back to its laid-out position.
                        xAnimation.start();
                        yAnimation.start();

                        break;

                    default:
                        break;
                }
            }

            // The listener always consumes the event, so the button keeps receiving the MOVE and
            // UP events of the same gesture.
            return true;
        }
    };

    /**
     * Returning true from onSingleTapUp makes the gesture detector report a completed tap to the
     * touch listener.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }
    float dX, dY;
    /**
     * Builds a spring that has not been started. The caller starts it, and the spring drives the
     * given property toward finalPosition using the given stiffness and damping ratio.
     */
    public SpringAnimation createSpringAnimation(View imageView, DynamicAnimation.ViewProperty property, float finalPosition, float stiffness, float dampingRatio){
        SpringAnimation animation = new SpringAnimation(imageView, property);
        SpringForce springForce = new SpringForce(finalPosition);
        springForce.setStiffness(stiffness);
        springForce.setDampingRatio(dampingRatio);
        animation.setSpring(springForce);
        return animation;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void loadBankList(String auth, String usertype_share) {
        // Dismissed in both onResponse and onFailure, so the dialog closes whatever the outcome.
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Api.getClint().bankdetailedata(auth,usertype_share).enqueue(new Callback<BankDetalePojo>() {
            @Override
            public void onResponse(Call<BankDetalePojo> call, Response<BankDetalePojo> response) {
                progressDialog.dismiss();


                if (response.body() !=null) {
                    // ERROR "0" fills the list and ERROR "9" shows the auth dialog. Any other code
                    // does nothing beyond dismissing the dialog.
                    if (response.body().getERROR().equals("0")) {
                        bankDetaleMenus.clear();
                        // The else below pairs with this BANKLIST null check and not with the
                        // ERROR check. A success reply without a list therefore hides the list and
                        // shows the empty-data background.
                        if (response.body().getBANKLIST() !=null){
                        for (int i = 0; i < response.body().getBANKLIST().size(); i++) {

                            // The constructor order is (id, bankname, accountnumber, ifsccode,
                            // acountholdername), so the account id goes into accountnumber and
                            // the holder name comes last. Keep this order if the model changes.
                            String id = String.valueOf(response.body().getBANKLIST().get(i).getBankid());
                            String bankName = response.body().getBANKLIST().get(i).getBank_name();
                            String holderName = response.body().getBANKLIST().get(i).getHolder_name();
                            String ifsc = response.body().getBANKLIST().get(i).getIFSC();
                            String  accountId= response.body().getBANKLIST().get(i).getAccount_id();


                            bankDetaleMenus.add(new BankDetaleMenu(id, bankName, accountId,ifsc ,holderName));

                        }
                        // Each reply gets a fresh adapter over the same list object, which
                        // replaces any rows shown before.
                        BankdetaileAdapter adapter = new BankdetaileAdapter(BankDetails.this, bankDetaleMenus,BankDetails.this);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }else{
                        recyclerView.setVisibility(View.GONE);
                        frmlayout.setBackgroundDrawable(ContextCompat.getDrawable(BankDetails.this, R.drawable.empty_data_set));

                    }

                        // This check runs for every ERROR "0" reply, even one that filled the
                        // list, and hides the list whenever the message has this exact text.
                        if (response.body().getMESSAGE().equals("No Record Availble")){
                            recyclerView.setVisibility(View.GONE);
                            frmlayout.setBackgroundDrawable(ContextCompat.getDrawable(BankDetails.this, R.drawable.empty_data_set));
                        }



                    }else  if (response.body().getERROR().equals("9")){
                        // Hands the server message to Dialogclass.authdialog, passing this
                        // activity twice.
                        Dialogclass.authdialog(BankDetails.this,response.body().getMESSAGE(), BankDetails.this);
                    }
                } else {

                    // Retrofit leaves the body null for a non-2xx reply, so in that case the toast
                    // shows the HTTP status message.
                    Toast.makeText(BankDetails.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BankDetalePojo> call, Throwable t) {
                // A network or parsing failure only closes the dialog. The list stays as it was
                // and no message is shown.
                progressDialog.dismiss();

            }
        });
    }
}
