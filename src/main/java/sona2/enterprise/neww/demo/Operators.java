/*
 * Shows the operators for one mode in a three-column grid. The mode comes from the title extra of
 * the launching intent. It is shown as the heading, kept in a static field, and sent with the
 * stored token to opretorsdetaile. A successful reply rebuilds the item list and installs a new
 * OperatorAdapter. Error code 9 opens the auth dialog and any other code shows the server message
 * as a toast.
 */
package sona2.enterprise.neww.demo;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.model.Opretermenu;
import sona2.enterprise.neww.demo.pojo.OpretorsPojo;

public class Operators extends AppCompatActivity {
    ImageView back;
    TextView title;
    /**
     * Static, so the value outlives this instance; each onCreate overwrites it with the new title
     * extra.
     */
    public static String titlle_name ;
    String[] nameItem = {"Airtel", "Airtel", "Airtel", "Airtel", "Airtel", "Airtel"};
    int[] imgItem = {R.drawable.airtel, R.drawable.airtel, R.drawable.airtel, R.drawable.airtel, R.drawable.airtel, R.drawable.airtel};

    ArrayList<Opretermenu> opretermenus = new ArrayList<>();
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content transitions must be requested before setContentView. They let the shared-element
        // animation started from OperatorAdapter play.
        requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_operators);
        title = findViewById(R.id.title);
      // The launching intent must carry extras that include a title, because getExtras() is used
      // without a null check.
      titlle_name =  getIntent().getExtras().getString("title");
        title.setText(titlle_name);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.recycle);
        // The list's contents never change the RecyclerView's own size, so it can skip a full
        // relayout when the adapter changes.
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // If no token was stored, an empty string is sent and the server's reply decides what
        // happens.
        String token = sharedPreferences.getString("token", "");
        loadOperators(token,titlle_name);


    }

    private void loadOperators(String token, String mode) {

        // Both callbacks dismiss the dialog first, so it is closed whether the call succeeds or
        // fails.
        final ProgressDialog progressDialog = Dialogclass.dialog(Operators.this);
        progressDialog.show();
        Api.getClint().opretorsdetaile(token, mode) .enqueue(new Callback<OpretorsPojo>() {
            @Override
            public void onResponse(Call<OpretorsPojo> call, Response<OpretorsPojo> response) {
                progressDialog.dismiss();
                // body() is null on HTTP error codes; then only the dialog is dismissed.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // Clearing first means a repeated load replaces the shared list instead of
                        // appending duplicates.
                        opretermenus.clear();
                        for (int i = 0; i < response.body().getOperator().size(); i++) {
                            String code = response.body().getOperator().get(i).getOpcodenew();
                            String name = response.body().getOperator().get(i).getOperatorname();
                            String image = response.body().getOperator().get(i).getOperator_img();
                            // Each item is built from the operator code, name and image path, in
                            // that order.
                            opretermenus.add(new Opretermenu(code, name, image));
                        }
                        // Each successful load creates a new adapter and hands it the same list
                        // object.
                        OperatorAdapter adapter = new OperatorAdapter(Operators.this, opretermenus);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Code 9 goes to Dialogclass.authdialog with the server message; any other
                        // non-zero code shows that message as a toast.
                        if (response.body().getERROR().equals("9")) {
                            Dialogclass.authdialog(Operators.this,response.body().getMESSAGE(),Operators.this);
                        } else {
                            Toast.makeText(Operators.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
            @Override
            public void onFailure(Call<OpretorsPojo> call, Throwable t) {
                // A failed request leaves the grid as it was, which is empty on the first load.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
