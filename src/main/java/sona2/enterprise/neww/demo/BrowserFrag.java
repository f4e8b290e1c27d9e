/*
 * Shows the plans returned for the current state and operator code as eight tabs. onCreate calls
 * browserPlan once with a progress dialog, then again after two seconds with stage set to 1. Each
 * successful answer stores the eight lists from RDATA, writes them into the shared Bundle b and
 * rebuilds the pager, so the reply that arrives last decides what the tabs show. Every call is
 * kept in calls so onDestroy can cancel it, and onFailure stays silent for cancelled calls.
 */
package sona2.enterprise.neww.demo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.pojo.COMBO;
import sona2.enterprise.neww.demo.pojo.FRC;
import sona2.enterprise.neww.demo.pojo.FULLTT;
import sona2.enterprise.neww.demo.pojo.PojoBrowser;
import sona2.enterprise.neww.demo.pojo.RATECUTTER;
import sona2.enterprise.neww.demo.pojo.RDATA;
import sona2.enterprise.neww.demo.pojo.Romaing;
import sona2.enterprise.neww.demo.pojo.SM;
import sona2.enterprise.neww.demo.pojo.TOPUP;
import sona2.enterprise.neww.demo.pojo._3G4G;

public class BrowserFrag extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tab;
    /**
     * Static, so every instance uses the same values; all three go into each browserplan request
     * along with Prepaid_Recharges.stateCode.
     */
    public static String id="YOUR_API_ID",pass="YOUR_API_PASSWORD",opretorcode="";
    Bundle b;
    ProgressDialog dialog;
    /**
     * 0 means the next browserPlan call shows the progress dialog; the delayed runnable sets 1 so
     * the repeat request does not open a second one.
     */
    int stage=0;
    Handler handler=new Handler();
    /**
     * Every enqueued request is added here, finished ones included, so onDestroy can cancel
     * whatever is still running.
     */
    List<Call<PojoBrowser>> calls=new ArrayList<>();
    ArrayList<FULLTT> fulltts;
    ArrayList<TOPUP> topups;
    ArrayList<_3G4G> plans3g4g;
    ArrayList<RATECUTTER> ratecutters;
    ArrayList<SM> sms;
    ArrayList<Romaing> romaings;
    ArrayList<COMBO> combos;
    ArrayList<FRC> frcs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_frag);

        viewPager=(ViewPager)findViewById(R.id.viewpviewp);
        tab=(TabLayout)findViewById(R.id.tabtab);
        b=new Bundle();

        // First request, made with stage 0, so it creates and shows the dialog that onDestroy
        // later dismisses.
        browserPlan();
        // After two seconds the plans are asked for once more, without a dialog; the first
        // dialog stays until an answer comes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stage=1;
                browserPlan();
            }
        }, 2000);


    }

    /** A pending second request and the running ones end with the screen, and so does the dialog. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        for(Call<PojoBrowser> call:calls) call.cancel();
        // dialog is always set by the first browserPlan call in onCreate, so it exists here;
        // dismissing a dialog that is already closed has no effect.
        dialog.dismiss();
        super.onDestroy();
    }
    private void setupViewPager(ViewPager viewPager) {
        // Keys must match what each tab fragment reads back: BrowserOffer_frgmnet reads "fulltts",
        // and the 3G/4G list goes under "gg". A second successful reply overwrites the same Bundle
        // with the newer lists.
        b.putSerializable("fulltts",fulltts);
        b.putSerializable("topups",topups);
        b.putSerializable("gg",plans3g4g);
        b.putSerializable("ratecutters",ratecutters);
        b.putSerializable("sms",sms);
        b.putSerializable("romaings",romaings);
        b.putSerializable("combos",combos);
        b.putSerializable("frcs",frcs);

        // A new adapter and new fragment instances are made on every call, so a second reply
        // replaces the pages instead of updating them.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),b);

        // The order of these calls fixes tab positions 0 to 7 and their titles, because the
        // adapter keeps both lists in step.
        adapter.addFragment(new BrowserOffer_frgmnet(),"Full Topup");
        adapter.addFragment(new SelectTopup(),"Topup");
        adapter.addFragment(new SelectthreeGFourG(),"3G/4G");
        adapter.addFragment(new SelectRateCutter(),"Rate Cutter");
        adapter.addFragment(new SelectSms(),"SMS");
        adapter.addFragment(new SelectRomaing(),"Romaing");
        adapter.addFragment(new SelectCombo(),"Combo");
        adapter.addFragment(new SelectFRC(),"FRC");
        viewPager.setAdapter(adapter);
    }
    private void browserPlan() {
        if(stage==0)
        {
            dialog=new ProgressDialog(BrowserFrag.this);
            dialog.setMessage("Please wait...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        // Both calls send the same request; only stage differs, and stage decides whether a dialog
        // is shown.
        Call<PojoBrowser> call=Api.getRoffer().browserplan(id,pass,Prepaid_Recharges.stateCode,opretorcode);
        calls.add(call);
        call.enqueue(new Callback<PojoBrowser>() {
            @Override
            public void onResponse(Call<PojoBrowser> call, Response<PojoBrowser> response) {
                // The dialog is dismissed on any reply; when the HTTP status is not successful,
                // nothing else is shown.
                dialog.dismiss();
                if(response.isSuccessful())
                {
                    PojoBrowser pojoBrowser=response.body();
                    // ERROR "0" means the plans came back; any other code shows the server's
                    // MESSAGE as a toast.
                    if(pojoBrowser.getERROR().equals("0"))
                    {

                        RDATA rdata=pojoBrowser.getRDATA();
                        if(rdata!=null)
                        {
                            fulltts=rdata.getFULLTT();
                            topups=rdata.getTOPUP();
                            plans3g4g=rdata.get3G4G();
                            ratecutters=rdata.getRATECUTTER();
                            sms=rdata.getSMS();
                            romaings=rdata.getRomaing();
                            combos=rdata.getCOMBO();
                            frcs=rdata.getFRC();
                            setupViewPager(viewPager);
                            // Tabs are bound after the adapter is set, so they pick up its eight
                            // page titles.
                            tab.setupWithViewPager(viewPager);
                        }
                        else
                        {
                            Toast.makeText(BrowserFrag.this,"Plans not found...",Toast.LENGTH_SHORT).show();
                        }

                    }
                    else
                    {
                        Toast.makeText(BrowserFrag.this,pojoBrowser.getMESSAGE(),Toast.LENGTH_SHORT).show();
                    }



                }
            }

            @Override
            public void onFailure(Call<PojoBrowser> call, Throwable t) {
                dialog.dismiss();
                // Retrofit reports a cancelled call through onFailure; the isCanceled check stops
                // the cancel in onDestroy from showing a time-out toast.
                if(!call.isCanceled()) Toast.makeText(BrowserFrag.this,"Connection time out! ",Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Pages are held in two parallel lists that addFragment fills before the adapter is attached;
     * position n gives fragments[n] and titles[n].
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        int tabCount;
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        Bundle fragmentBundle;
        public ViewPagerAdapter(FragmentManager manager, Bundle bundle) {
            super(manager);
            fragmentBundle=bundle;
        }

        @Override
        public Fragment getItem(int position) {
            // Every page gets the same Bundle, so each fragment picks out its own list by key.
            fragments.get(position).setArguments(fragmentBundle);

            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
