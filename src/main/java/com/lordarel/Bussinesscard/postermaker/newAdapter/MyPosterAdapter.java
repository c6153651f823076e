/*
 * Shows the user's saved posters in a grid, and the thumbnail reference of each TemplateInfo
 * decides how its image loads. A path containing "thumb" is loaded as a file. One containing "raw"
 * is read as a serialized BitmapDataObject whose byte array goes to Glide. A tap calls back into
 * the hosting MyPosterActivity with the template id and position, so the context passed in must be
 * that activity.
 */
package com.lordarel.Bussinesscard.postermaker.newAdapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.postermaker.create.BitmapDataObject;
import com.lordarel.Bussinesscard.postermaker.create.TemplateInfo;
import com.lordarel.Bussinesscard.postermaker.newClass.MyPosterActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

public class MyPosterAdapter extends RecyclerView.Adapter<MyPosterAdapter.ViewHolder> {
    private ArrayList<TemplateInfo> templateList = new ArrayList<>();
    Context context;

    public MyPosterAdapter(Context c, ArrayList<TemplateInfo> templateList) {
        this.context = c;
        this.templateList = templateList;
    }

    @NonNull
    @Override
    public MyPosterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_pos_list, parent, false);
        return new MyPosterAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyPosterAdapter.ViewHolder holder, final int position) {
        try {
            // The "thumb" test runs first, so a path containing both words loads as a file; a path
            // with neither word leaves the view untouched, and a recycled holder keeps the image
            // it last showed.
            if (templateList.get(position).getTHUMB_URI().toString().contains("thumb")) {
                Glide.with(context).load(new File(templateList.get(position).getTHUMB_URI()).getAbsoluteFile()).thumbnail(0.1F)
                        .dontAnimate().placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.imageView);
            } else if (templateList.get(position).getTHUMB_URI().toString().contains("raw")) {
                // getBitmapDataObject returns null when the file cannot be read, and reading
                // imageByteArray from that null throws NullPointerException, which the catch below
                // turns into the no_image picture.
                Glide.with(context).load(getBitmapDataObject(Uri.parse(templateList.get(position).getTHUMB_URI()).getPath()).imageByteArray).thumbnail(0.1F)
                        .dontAnimate().placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.imageView);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            holder.imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.no_image));
        }


        // The listener keeps the position from this bind, and its cast of context to
        // MyPosterActivity throws ClassCastException under any other host.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MyPosterActivity) context).clickUserPoster(templateList.get(position).getTEMPLATE_ID(),position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return templateList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView imageView;
        RelativeLayout relative;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.kenBurnsView);
        }
    }

    /**
     * Reads one Java-serialized object from the file at the given path and casts it to
     * BitmapDataObject; returns null for a missing file, a read error or an unknown class, and
     * onBindViewHolder depends on that null.
     */
    private BitmapDataObject getBitmapDataObject(String templateURI) {
        ObjectInputStream in = null;
        FileInputStream file = null;
        try {
            file = new FileInputStream(new File(templateURI));
            in = new ObjectInputStream(file);
            // A stored object of another class throws ClassCastException, which none of the
            // catches below handle.
            return (BitmapDataObject) in.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Closing the file also covers a stream whose header could not be read.
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
