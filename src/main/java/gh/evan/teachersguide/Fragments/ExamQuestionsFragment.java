/*
 * Lists the entries under the "exam_classes" child as a two-column grid of names and images, with
 * each row's click handled by ExamCategoryListener. onCreate shows a progress dialog that the
 * adapter's onDataChanged closes. onCreateView binds the views, sets examRef and runs the first
 * load, then wires the refresh button and pull-to-refresh to loadExams when online or showError
 * when not. loadExams replaces the adapter each time, and onStart and onStop start and stop
 * whichever one is current.
 */
package gh.evan.teachersguide.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import e.e.c.r.g_2;
import e.e.c.r.i_2;

import app.listeners.ExamCategoryListener;
import app.holder.RestaurantViewHolder;
import app.message.Book2;
import app.teachers.guide.common.NetworkUtils;

import gh.evan.teachersguide.R;

import java.util.ArrayList;
import java.util.Objects;

public class ExamQuestionsFragment extends Fragment {
    public RecyclerView recyclerView;
    public SweetAlertDialog loadingDialog;
    public i_2 database;
    /**
     * Set in onCreateView before the first loadExams call, which reads it for every new adapter.
     */
    public g_2 examRef;
    public FirebaseRecyclerAdapter<Book2, RestaurantViewHolder> examAdapter;
    public SwipeRefreshLayout swipeLayout;
    public Button refreshButton;
    public AdView mAdView;



  @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

      // Shown once per fragment instance; onDestroyView closes it and sets the field to null.
      loadingDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
      loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
      loadingDialog.setTitleText("Loading");
      loadingDialog.setCancelable(true);
      loadingDialog.show();


    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // After this, onDataChanged finds the field null and skips the dismiss.
        if (this.loadingDialog != null && this.loadingDialog.isShowing())
            this.loadingDialog.dismiss();
        this.loadingDialog = null;

    }


    @Override
    public void onStart() {
        // The cast requires an AppCompatActivity host, and the title is set only if that activity
        // has a support action bar.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Exams");
        }

        if (examAdapter !=null){
            examAdapter.startListening();
        }

        Handler handler =new Handler();
        // Four seconds after this runs, the refresh button is hidden, whatever the load outcome.
        // This relies on refreshButton having been set in onCreateView.
        handler.postDelayed(() -> refreshButton.setVisibility(View.GONE),4000);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (examAdapter !=null){
            examAdapter.stopListening();
        }
    }

    public ExamQuestionsFragment() {
        new ArrayList<>();

    }
    /**
     * Each call builds fresh options and a new adapter over examRef, so a refresh re-reads
     * "exam_classes". onStart and onStop act on whichever adapter is current.
     */
    public final void loadExams() {

        e.c.a.b.b_2 parser = new e.c.a.b.b_2<>(Book2.class);
        e.c.a.b.c_2 snapshots = new e.c.a.b.c_2<>(examRef, parser);
        e.c.a.b.d_2 options = new e.c.a.b.d_2<>(snapshots, null, null);


        // The previous adapter stops listening before it is replaced, so it no longer receives
        // updates.
        if (examAdapter != null) examAdapter.stopListening();
        examAdapter = new ExamQuestionsFragment$1(options, this) {

            public RestaurantViewHolder onCreateViewHolder(ViewGroup group) {
                View view = LayoutInflater.from(group.getContext()).inflate(R.layout.book_items_list, group, false);
                return new RestaurantViewHolder(view);
            }

            public void onBindViewHolder(RestaurantViewHolder viewHolder, Book2 examObj) {
                viewHolder.nameView.setText(examObj.getName());
                Picasso.get().load(examObj.getImage()).into(viewHolder.imageView,null);

                // Here this refers to the anonymous adapter, so ExamCategoryListener gets the
                // adapter and the bound Book2.
                viewHolder.itemClickListener = new ExamCategoryListener(this, examObj);
            }

            @Override
            public RestaurantViewHolder onCreateViewHolder(ViewGroup group, int i) {
                // Rows use book_items_list whatever the view type i is.
                return onCreateViewHolder(group);
            }

            @Override
            public void onBindViewHolder(RestaurantViewHolder viewHolder, int i, Book2 model) {
                onBindViewHolder((RestaurantViewHolder) viewHolder, (Book2) model);
            }

            @Override
            public void onDataChanged() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        };
        examAdapter.startListening();

        // The new adapter replaces the old one in the RecyclerView, and the spinner stops even if
        // no data has arrived yet.
        recyclerView.setAdapter(examAdapter);
        // Notify the adapter's observers that the data changed
        examAdapter.notifyDataSetChanged();
        swipeLayout.setRefreshing(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_questions, container, false);
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000/0000000000");

        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        database = i_2.b();

        examRef = database.c("exam_classes");
        examRef.d(true);

        swipeLayout =  view.findViewById(R.id.swipeHomeLayout);

        recyclerView = view.findViewById(R.id.recycler_books);

        refreshButton = view.findViewById(R.id.btn_refresh);
        // When online, the button hides itself and reloads; when offline it stays visible and the
        // error dialog appears.
        refreshButton.setOnClickListener(view1 -> {
            if (NetworkUtils.isConnectedToInternet(Objects.requireNonNull(getActivity()))){
                refreshButton.setVisibility(View.GONE);
                loadExams();
            }else {
                showError();
            }
        });


        // The first load runs here, before the two-column grid layout manager is attached below.
        loadExams();

        // Scheme colors for animation
        swipeLayout.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorButtonPress);
        swipeLayout.setOnRefreshListener(() -> {
            if (NetworkUtils.isConnectedToInternet(Objects.requireNonNull(getActivity()))){
                loadExams();
            }
            else {
               showError();
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        return view;
    }
    public final void showError() {
        swipeLayout.setRefreshing(false);
        // DARK_STYLE is static, so this leaves it true for every SweetAlertDialog built afterwards
        // in the process.
        SweetAlertDialog.DARK_STYLE = true;
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);

        dialog.setTitleText("Oops...").setContentText("Something went wrong! \n Please check Your connection").show();
    }


}
