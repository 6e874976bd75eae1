/*
 * Holds the title, message and time-ago text views of one user row and passes a tap on the row to
 * listener with the adapter position and false.
 */
package app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ItemClickListener;

import gh.evan.teachersguide.R;

public class UserViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener  {
    public TextView titleView,messageView,timeView;
    public ItemClickListener listener;

    public UserViewHolder(View itemView) {
        super(itemView);

        titleView=itemView.findViewById(R.id.users_title);
        messageView=itemView.findViewById(R.id.user_message);
        timeView=itemView.findViewById(R.id.users_time_ago);
        itemView.setOnClickListener(this);
    }

    /**
     * listener must be set before any tap, or the call throws NullPointerException.
     */
    @Override
    public void onClick(View v) {listener.onItemClick(v, getAdapterPosition(), false);

    }
}
