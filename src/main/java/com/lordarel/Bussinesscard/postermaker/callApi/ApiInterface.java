/*
 * Retrofit declarations of the poster API's GET endpoints, each returning a Call of a Gson-parsed
 * model. Every request carries the device query parameter, and every request except poster/key
 * also sends a key string.
 */
package com.lordarel.Bussinesscard.postermaker.callApi;

import com.lordarel.Bussinesscard.model.PosterBG;
import com.lordarel.Bussinesscard.model.PosterCategoryList;
import com.lordarel.Bussinesscard.model.PosterKey;
import com.lordarel.Bussinesscard.model.PosterThumb;
import com.lordarel.Bussinesscard.model.PosterWithList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * The only call made without a key. It returns a PosterKey.
     */
    @GET("poster/key")
    Call<PosterKey> getPosterKey(@Query("device") int device);

    @GET("poster/category")
    Call<PosterCategoryList> getPosterCatList(@Query("key") String key, @Query("device") int device);

    /**
     * cat_id 0 asks for every category; a null or "0" ratio for every ratio.
     */
    @GET("poster/swiperCat")
    Call<PosterWithList> getPosterCatListFull(@Query("key") String key, @Query("device") int device,
                                              @Query("cat_id") int cat_id, @Query("ratio") String ratio);

    /**
     * Returns the thumbnails of one category as PosterThumbList entries inside a PosterThumb.
     */
    @GET("poster/thumb")
    Call<PosterThumb> getPosterThumbList(@Query("key") String key, @Query("device") int device,
                                         @Query("cat_id") int cat_id);

    @GET("background/all")
    Call<PosterBG> getBackgroundFull(@Query("key") String key, @Query("device") int device);
}
