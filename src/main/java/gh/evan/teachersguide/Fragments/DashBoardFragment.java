/*
 * Builds the home screen: a two-column grid of entries from the "Classes" child, a quote picked at
 * random from a fixed list, four action cards, and a listener on the signed-in user's entry under
 * "teachers_guide_user_notification". onCreate shows a progress dialog that the grid adapter's
 * onDataChanged closes. onCreateView binds views, loads the grid, attaches the notification
 * listener and makes this fragment the click handler for the cards. loadClasses replaces the grid
 * adapter on each refresh, and onStart and onStop act on whichever adapter is current.
 * onDestroyView closes the dialog and removes the notification listener through the query and
 * listener kept in fields.
 */
package gh.evan.teachersguide.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import e.e.c.r.g_2;
import e.e.c.r.i_2;
import e.e.c.r.o;
import e.e.c.r.y.t0;

import app.listeners.BookCategoryListener;
import app.listeners.ClearDataListener;
import app.listeners.DashBoardDismissListener;
import app.listeners.DashBoardLoadListener;
import app.message.Book2;
import app.holder.RestaurantViewHolder;
import app.teachers.guide.common.NetworkUtils;

import gh.evan.teachersguide.NotificationActivity;
import gh.evan.teachersguide.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

/**
 * Implements OnClickListener so that the single onClick below can tell the cards apart by view id.
 */
public class DashBoardFragment extends Fragment implements View.OnClickListener {
    public RecyclerView recyclerView;
    public TextView quoteText;
    public CardView shareCard;
    public CardView notificationsCard;
    public CardView repairCard;
    public CardView settingsCard;
    public TextView badgeText;
    public SwipeRefreshLayout swipeLayout;
    /**
     * Points at the "Classes" child; it is set in onCreateView and reused by every loadClasses
     * call.
     */
    public g_2 classesRef;
    /**
     * Replaced on each loadClasses call and null until the first one runs, which is why onStart
     * and onStop check it before use.
     */
    public FirebaseRecyclerAdapter<Book2, RestaurantViewHolder> classAdapter;
    public SweetAlertDialog loadingDialog;
    public i_2 database;
    /**
     * Kept together with notificationListener so that onDestroyView can remove exactly the
     * listener added in onCreateView.
     */
    public o notificationQuery;
    public DashBoardLoadListener notificationListener;



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // requireNonNull throws at once if the fragment has no activity. The dialog is later
        // closed by the adapter's onDataChanged or in onDestroyView.
        loadingDialog = new SweetAlertDialog(Objects.requireNonNull(getActivity()), SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText("Loading");
        loadingDialog.setCancelable(true);
        loadingDialog.show();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dash_board, container, false);
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000/0000000000");

        AdView mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        database = i_2.b();

        // classesRef has to be set before loadClasses runs, because loadClasses reads it to build
        // the adapter's options.
        classesRef = database.c("Classes");
        classesRef.d(true);

        swipeLayout =  view.findViewById(R.id.swipeHomeLayout);

        recyclerView = view.findViewById(R.id.recycler_books);

        // The first load runs before the grid layout manager is attached further down.
        loadClasses();

        // Scheme colors for animation
        swipeLayout.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorButtonPress);
        // Pulls go through refreshData, which reloads only when the device is online.
        swipeLayout.setOnRefreshListener(this::refreshData);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        badgeText = view.findViewById(R.id.badge_notification);
        shareCard = view.findViewById(R.id.btn_share);
        settingsCard = view.findViewById(R.id.btn_settings);
        notificationsCard = view.findViewById(R.id.btn_notifications);
        repairCard = view.findViewById(R.id.btn_repair);
        //attach listener
        notificationsCard.setOnClickListener(this);
        repairCard.setOnClickListener(this);
        shareCard.setOnClickListener(this);
        // settingsCard is registered here too, but onClick has no case for btn_settings.
        settingsCard.setOnClickListener(this);
        quoteText = view.findViewById(R.id.txt_quote);

        String[] quotes ={
                "Wisdom cannot be imparted",
                "The mediocre teacher tells",
                "Kids don't remember what you try to teach them. They remember what you are",
                "The best thing for being sad, replied Merlin, beginning to puff and blow,is to learn something",
                "Those who know, do. Those that understand, teach.",
                "In learning you will teach, and in teaching you will learn.",
                "A police officer came to my house and asked me where I was between 5 and 6.I replied,Kindergarten.",
                "Being a new teacher is like trying to fly an airplane while building it.",
                "A teacher's job is to take a bunch of live wires and see that they are well-grounded.",
                "Being a teacher is not a 9 - 5 job.",
                "Children today are tyrants. They contradict their parents, gobble their food, and tyrannize their teachers.",
                "Dear Friday, I Love You.Sincerely, a Tired Teacher.",
                "Don't judge a teacher until you've walked a mile in her shoes",
                "Don't let the obstacles in the road keep you from being a teacher that ROCKS!",
                "Education is learning what you didn't even know you didn't know.",
                "F.A.I.L. = First Attempt In Learning",
                "Educators are the only people who lose sleep over other people's children.",
                "If your absence won't make any difference, your presence won't either.",
                "If you want to reach your goals, you must shrink the size of your but.",
                "Don't lick the desk."

        };


        // nextInt(20) returns 0 to 19, matching the 20 quotes above, so every index is valid; for
        // example, 19 selects "Don't lick the desk." and shows it wrapped in double quotes.
        int random =new Random().nextInt(20);

        String quote = quotes[random];
        // MessageFormat parses only the pattern, so apostrophes inside a quote such as "don't"
        // pass through unchanged.
        quoteText.setText(MessageFormat.format("\"{0}\"", quote));

        // Expects a signed-in user, since getCurrentUser returns null otherwise; the uid picks
        // this user's child under the notification node.
        String userID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser().getUid());

       o   firebaseQuery = notificationQuery = i_2.b().c("teachers_guide_user_notification").j(userID);
       firebaseQuery.d(true);
       // The listener receives this fragment and is also stored in a field, so the same instance
       // can be removed later.
       DashBoardLoadListener loadListener = notificationListener = new DashBoardLoadListener(this);
       // register the value listener on the user's notification node; onDestroyView() removes it
       firebaseQuery.a(
                new t0(firebaseQuery.a_4, loadListener, firebaseQuery.c())
        );



        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.loadingDialog != null && this.loadingDialog.isShowing())
            this.loadingDialog.dismiss();
        this.loadingDialog = null;
        // Removes the listener registered in onCreateView; the check skips removal when no query
        // was stored.
        if (notificationQuery != null) notificationQuery.removeEventListener(notificationListener);
    }

    @Override
    public void onStart() {
        super.onStart();
       // getActivity() may be null here. The title is set only when both the activity and its
       // action bar exist.
       AppCompatActivity appCompatActivity = ((AppCompatActivity) getActivity());

        ActionBar actionBar = null;
        if (appCompatActivity != null) {
            actionBar = appCompatActivity.getSupportActionBar();
        }
        if (actionBar != null) {
            actionBar.setTitle("Home");
        }

        // The adapter exists only after onCreateView has run loadClasses.
        if (classAdapter !=null){
            classAdapter.startListening();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (classAdapter !=null){
            classAdapter.stopListening();
        }
    }

    public void refreshData(){
        // Offline pulls never reach loadClasses, so the spinner has to be stopped here instead.
        if (NetworkUtils.isConnectedToInternet(Objects.requireNonNull(getActivity()))){
            loadClasses();
        }
        else {
            swipeLayout.setRefreshing(false);
            // DARK_STYLE is a static flag, so setting it here leaves it true for every
            // SweetAlertDialog created afterwards in the process; nothing here sets it back.
            SweetAlertDialog.DARK_STYLE = true;
            SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);

            dialog.setTitleText("Oops...").setContentText("Something went wrong! \n Please check Your connection").show();
        }
    }

    /**
     * Each call builds fresh options and a new adapter over classesRef, so a refresh re-reads the
     * "Classes" node. onStart and onStop act on whichever adapter is current.
     */
    public final void loadClasses() {

        e.c.a.b.b_2 parser = new e.c.a.b.b_2<>(Book2.class);
        e.c.a.b.c_2 snapshots = new e.c.a.b.c_2<>(classesRef, parser);
        e.c.a.b.d_2 options = new e.c.a.b.d_2<>(snapshots, null, null);


        // Stopping the old adapter first means the replaced instance no longer listens once the
        // new one takes over.
        if (classAdapter != null) classAdapter.stopListening();
        // DashBoardFragment$1 is constructed with the options and this fragment; the anonymous
        // subclass adds the row inflation, binding and onDataChanged below.
        classAdapter = new DashBoardFragment$1(options, this) {

            public RestaurantViewHolder onCreateViewHolder(ViewGroup group) {
                View view = LayoutInflater.from(group.getContext()).inflate(R.layout.book_items_list_home_dashboard, group, false);
                return new RestaurantViewHolder(view);
            }

            public void onBindViewHolder(RestaurantViewHolder viewHolder, Book2 classObj) {
                viewHolder.nameView.setText(classObj.getName());
                Picasso.get().load(classObj.getImage()).into(viewHolder.imageView,null);
                // Inside this anonymous class, this is the adapter, not the fragment, so
                // BookCategoryListener receives the adapter together with the bound Book2.
                viewHolder.itemClickListener = new BookCategoryListener(this,classObj);
            }

            @Override
            public RestaurantViewHolder onCreateViewHolder(ViewGroup group, int i) {
                // Every row uses the dashboard item layout; the view type i is ignored.
                return onCreateViewHolder(group);
            }

            @Override
            public void onBindViewHolder(RestaurantViewHolder viewHolder, int i, Book2 model) {
                onBindViewHolder((RestaurantViewHolder) viewHolder, (Book2) model);
            }

            @Override
            public void onDataChanged() {
                // The dialog is null after onDestroyView, so the dismiss runs only while it still
                // exists.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        };
        classAdapter.startListening();

        // Setting the new adapter replaces the old one in the RecyclerView, and the refresh
        // spinner is stopped right after, whether or not data has arrived yet.
        recyclerView.setAdapter(classAdapter);
        // Notify the adapter's observers that the data changed
        classAdapter.notifyDataSetChanged();
        swipeLayout.setRefreshing(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btn_notifications:
                Intent notificationIntent= new Intent(requireContext(), NotificationActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(notificationIntent);

                break;
            case R.id.btn_repair:
                SweetAlertDialog sweetAlertDialog =new SweetAlertDialog(Objects.requireNonNull(getContext()), SweetAlertDialog.WARNING_TYPE);
                // Clearing happens only if the user confirms; ClearDataListener and
                // DashBoardDismissListener are each given this fragment.
                sweetAlertDialog.setTitleText("Notice !!!")
                        .setContentText("(This will function will clear Appdata) Only clear app data to fix lesson notes not loading or showing all weeks, all your existing downloads and app data will be lost")
                        .setCancelText("No,Cancel")
                        .setConfirmText("Yes,Clear it")
                        .setCancelButtonBackgroundColor(getResources().getColor(R.color.red))
                        .setConfirmClickListener(new ClearDataListener(this))
                        .setCancelClickListener(new DashBoardDismissListener(this))
                        .show();

                break;
            case R.id.btn_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                String APP_NAME=  getActivity().getPackageName();
                String APP_LINK;

                try {
                    APP_LINK=getString(R.string.playstore_link_app);
                }
                catch(ActivityNotFoundException anfe)
                {
                    APP_LINK=getString(R.string.share_app_text);
                }

                String APP_DESC = getString(R.string.share_app_text);

                sendIntent.setType("text/plain");

                // The shared text is the description string, a newline, then the link string.
                String shareText = APP_DESC+"\n"+APP_LINK;

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "APP NAME/TITLE");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                // A chooser titled "Share Using" lets the user pick the target app for this
                // plain-text send intent.
                Intent shareIntent = Intent.createChooser(sendIntent, "Share Using");
                startActivity(shareIntent);

                break;
            // Any registered view without its own case ends here, so tapping settingsCard shows
            // this toast.
            default:
                Toast.makeText(getActivity(), "Action not set yet", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public DashBoardFragment() {
        new ArrayList<>();
    }
}
