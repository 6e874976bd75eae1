/*
 * Shows the current user's notifications in a live list. onCreate builds a query from the
 * notification node name and the user's id and wraps it in adapter options. It then binds each
 * MessageItem's title, message and relative time into a UserViewHolder. The adapter receives data
 * only between onStart and onStop, while it listens.
 */
package gh.evan.teachersguide;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;

import e.c.a.b.b_2;
import e.c.a.b.c_2;
import e.c.a.b.d_2;
import e.e.c.r.i_2;
import e.e.c.r.o;
import e.b.a.a.ViewUtils;

import app.holder.UserViewHolder;
import app.message.MessageItem;

/**
 * Lists the signed-in user's messages under "teachers_guide_user_notification"; a tapped row shows
 * its whole message.
 */
public class NotificationActivity extends AppCompatActivity {
    public FirebaseRecyclerAdapter<MessageItem, UserViewHolder> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        setSupportActionBar(findViewById(R.id.toolbar));

        // A user must be signed in before this screen opens, because the id is read here with no
        // null check.
        String userID = FirebaseAuth.getInstance().getCurrentUser().getUid();
        o messagesQuery = i_2.b().c("teachers_guide_user_notification").j(userID);
        d_2<MessageItem> options = new d_2<>(new c_2<>(messagesQuery, new b_2<>(MessageItem.class)), null, null);
        adapter = new FirebaseRecyclerAdapter<MessageItem, UserViewHolder>(options) {
            @Override
            public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new UserViewHolder(ViewUtils.inflate(parent, R.layout.item_notification, parent, false));
            }

            @Override
            public void onBindViewHolder(UserViewHolder holder, int position, MessageItem message) {
                holder.titleView.setText(message.getTitle());
                holder.messageView.setText(message.getMessage());
                // The stored time is shown relative to now; a stamp five minutes old, for example,
                // reads as "5 minutes ago".
                holder.timeView.setText(DateUtils.getRelativeTimeSpanString(message.getTimeStampValue()));
                // Each bind replaces the row's listener, so a tap on a recycled row shows the
                // message now bound to that row.
                holder.listener = (view, clicked, isLongClick) -> ViewUtils.showAlert(
                        new SweetAlertDialog(NotificationActivity.this, SweetAlertDialog.NORMAL_TYPE),
                        message.getTitle(), message.getMessage());
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recycler_notifications);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening starts here and stops in onStop, so updates reach the list only while the
        // screen is visible.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }
}
