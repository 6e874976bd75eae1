/*
 * Caches the name text, image and price image views of one list row, looked up once when the
 * holder is built. A tap anywhere on the row goes to itemClickListener with the row's adapter
 * position and false.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ItemClickListener;

import gh.evan.teachersguide.R;

public class RestaurantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView nameView;
    public ImageView imageView,priceView;
    public ItemClickListener itemClickListener;

    public RestaurantViewHolder(View itemView) {
        super(itemView);

        nameView =  itemView.findViewById(R.id.restaurant_name);
        imageView = itemView.findViewById(R.id.restaurant_image);
        priceView = itemView.findViewById(R.id.img_price);

        // The whole row, not one child view, receives taps.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // itemClickListener must be assigned before the row can be clicked; nothing in this class sets it.
        itemClickListener.onItemClick(v, getAdapterPosition(), false);
    }
}
