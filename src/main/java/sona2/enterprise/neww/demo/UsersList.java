/*
 * Fetches the member list for the saved token and shows it in a one-column RecyclerView. onCreate
 * wires the back icon and the list, reads the token stored under "tokenvalue", then calls
 * userlistdata. userlistdata runs the request asynchronously. On ERROR "0" it rebuilds
 * userlistmenus and attaches a new UserLitAdapter; on "9" it opens the auth dialog; on any other
 * code it toasts the server message. When no member list comes back and the message is "No Record
 * Availble", the list is hidden and the layout shows an empty-state background.
 */
package sona2.enterprise.neww.demo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.model.Userlistmenu;
import sona2.enterprise.neww.demo.pojo.UserListPojo;

public class UsersList extends AppCompatActivity {
    LinearLayout frameLayout;
    RecyclerView recyclerView;
    ImageView back;
    /**
     * Kept across loads and cleared before each refill.
     */
    ArrayList<Userlistmenu> userlistmenus = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_list);

        back=(ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        frameLayout = findViewById(R.id.frameLayout);
        recyclerView = findViewById(R.id.recycleviewdata);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single-column vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Same token store the adapters read; the key is "token".
        SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        userlistdata(token);
    }
    /**
     * Shows a progress dialog, queues the member-list request and fills the screen from the reply
     * on the main thread.
     */
    private void userlistdata(String token) {
        ProgressDialog progressDialog = Dialogclass.dialog(UsersList.this);
        progressDialog.show();
        Call<UserListPojo> call = Api.getClint().userlistdata(token);
        call.enqueue(new Callback<UserListPojo>() {
            @Override
            public void onResponse(Call<UserListPojo> call, Response<UserListPojo> response) {
                progressDialog.dismiss();
                // A null body only closes the progress dialog; nothing else is shown.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                            // Cleared before adding, so a repeated load replaces the rows instead
                            // of appending duplicates.
                            userlistmenus.clear();
                            if (response.body().getMEMBERLIST() != null){
                                for (int i = 0; i < response.body().getMEMBERLIST().size(); i++) {
                                    // Agent id and balance are ints, turned into strings with
                                    // String.valueOf.
                                    String agentId = String.valueOf(response.body().getMEMBERLIST().get(i).getAgent_id());
                                    String agent_name = response.body().getMEMBERLIST().get(i).getAgent_name();
                                    String agent_email = response.body().getMEMBERLIST().get(i).getAgent_email();
                                    String agent_regmobile = response.body().getMEMBERLIST().get(i).getAgent_regmobile();
                                    String type = response.body().getMEMBERLIST().get(i).getType();
                                    String agent_status = response.body().getMEMBERLIST().get(i).getAgent_status();
                                    String balance = String.valueOf(response.body().getMEMBERLIST().get(i).getBalance());

                                    userlistmenus.add(new Userlistmenu(agentId, agent_name, agent_email, agent_regmobile, type, balance, agent_status));
                                }
                                // A new adapter is built on every successful load, and this
                                // activity is passed both as context and as activity.
                                UserLitAdapter userLitAdapter = new UserLitAdapter(UsersList.this, userlistmenus, UsersList.this);
                                recyclerView.setAdapter(userLitAdapter);
                                userLitAdapter.notifyDataSetChanged();
                            }else{
                                // This is an exact, case-sensitive match. With a null list and any
                                // other message, the screen is left unchanged.
                                if (response.body().getMESSAGE().equals("No Record Availble"))
                                {
                                    recyclerView.setVisibility(View.GONE);
                                    frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(UsersList.this,R.drawable.empty_data_set));
                                }
                            }
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(UsersList.this, response.body().getMESSAGE(), UsersList.this);
                    } else {
                        Toast.makeText(UsersList.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<UserListPojo> call, Throwable t) {
                // A failure only closes the progress dialog; no message is shown.
                progressDialog.dismiss();
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
