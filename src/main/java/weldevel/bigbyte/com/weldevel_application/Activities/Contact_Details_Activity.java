package weldevel.bigbyte.com.weldevel_application.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldevel.bigbyte.com.weldevel_application.Adapters.ContactDetailsAdapter;
import weldevel.bigbyte.com.weldevel_application.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows one details card for the contact whose list position arrives as the string extra "index".
 */
public class Contact_Details_Activity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    AdView bannerAd;
    ContactDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact__details);
        ButterKnife.bind(this);

        // Looked up before the adapter is built, because its constructor calls refreshAd.
        bannerAd = findViewById(R.id.banner_ad);

        int index = Integer.parseInt(getIntent().getStringExtra("index"));
        adapter = new ContactDetailsAdapter(this, index);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * true loads the banner and shows it; false hides it.
     */
    public void refreshAd(boolean show) {
        if (show) {
            bannerAd.setVisibility(View.VISIBLE);
            bannerAd.loadAd(new AdRequest.Builder().build());
        } else {
            bannerAd.setVisibility(View.GONE);
        }
    }
}
