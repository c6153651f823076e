/*
 * Lists the poster thumbnails of one category in a two-column grid and opens the poster editor for
 * a chosen item. The category comes from the cat_id intent extra; onCreate sends one Retrofit
 * request for it, and the response callback builds the adapter. openPosterActivity takes the ids
 * as strings and starts PosterActivity with them parsed to ints.
 */
package com.lordarel.Bussinesscard.postermaker.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.model.PosterThumb;
import com.lordarel.Bussinesscard.model.PosterThumbList;
import com.lordarel.Bussinesscard.postermaker.adapter.PosterCatListAdapter;
import com.lordarel.Bussinesscard.postermaker.callApi.ApiClient;
import com.lordarel.Bussinesscard.postermaker.callApi.ApiInterface;
import com.lordarel.Bussinesscard.postermaker.create.DatabaseHandler;
import com.lordarel.Bussinesscard.postermaker.create.TemplateInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PosterCateListActivity extends AppCompatActivity {

    private ArrayList<TemplateInfo> templateList = new ArrayList<TemplateInfo>();
    PosterCatListAdapter recycler_adapter;
    RecyclerView recyclerView;
    ArrayList<PosterThumbList> posterThumbLists=new ArrayList<>();

    int cat_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_cate_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Defaults to 0 when the extra is missing, and 0 is then sent as the category.
        cat_id=getIntent().getIntExtra("cat_id",0);
        Log.e("cat_id","==="+cat_id);
        templateList = DatabaseHandler.getDbHandler(this).getTemplateListDes("USER");
        // The request is sent before recyclerView is looked up. This works because the callback
        // runs on the main thread only after onCreate returns.
        getPosterList();

        recyclerView = findViewById(R.id.se_recycler);

    }

    /**
     * Both ids go through Integer.parseInt, so a non-numeric string throws NumberFormatException
     * here, uncaught. Opens PosterActivity, not PosterActivity1, with request code 1124.
     */
    public void openPosterActivity(String post_id,String cat_id)
    {
        Intent intent = new Intent(this, PosterActivity.class);
        intent.putExtra("pos_id", Integer.parseInt(post_id));
        intent.putExtra("cat_id",Integer.parseInt(cat_id));
        intent.putExtra("loadUserFrame",false);
        intent.putExtra("Temp_Type","MY_TEMP");
        startActivityForResult(intent,1124);
    }

    public void getPosterList()
    {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Unlike PosterCatActivity1, no key request comes first; a fixed key string is sent
        // together with cat_id.
        Call<PosterThumb> call = apiService.getPosterThumbList("YOUR_API_KEY",1,cat_id);
        call.enqueue(new Callback<PosterThumb>() {
            @Override
            public void onResponse(Call<PosterThumb> call, Response<PosterThumb> response) {
                try {
                    // A null body throws inside the try, is only printed, and leaves the grid
                    // without an adapter; onFailure only logs.
                    posterThumbLists = response.body().getData();
                    Log.e("pos cat ArrayList","=="+posterThumbLists.size());
                    recyclerView.setLayoutManager(new GridLayoutManager(PosterCateListActivity.this, 2));
                    recycler_adapter=new PosterCatListAdapter(PosterCateListActivity.this,posterThumbLists);
                    recyclerView.setAdapter(recycler_adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<PosterThumb> call, Throwable t) {
                Log.e("onFailure loadAdStatus", "=====" + t.getMessage());
            }
        });
    }

}
