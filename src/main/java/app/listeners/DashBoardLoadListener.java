/*
 * Keeps the dashboard badge in step with a database value. Each change reads a count from the
 * snapshot and writes it to the fragment's badgeText: the badge is hidden at zero and one-digit
 * counts get a leading zero.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import e.e.c.r.DataSnapshot;
import e.e.c.r.DatabaseError;
import e.e.c.r.ValueEventListener;

import gh.evan.teachersguide.Fragments.DashBoardFragment;

import java.text.MessageFormat;

public class DashBoardLoadListener implements ValueEventListener {
    public final DashBoardFragment fragment;

    public DashBoardLoadListener(DashBoardFragment dashBoardFragment) {
        fragment = dashBoardFragment;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Cancellation only logs the error, so the badge keeps what it last showed.
        Log.d("error", new StringBuilder("onCancelled: ").append(error.b).toString());
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Narrowing to int keeps only the low 32 bits of a count beyond the int range.
        int count = (int) (long) snapshot.a_4.o.B();
        if (count < 10) {
            // nothing to show when the count is zero
            if (count == 0) {
                fragment.badgeText.setVisibility(View.GONE);
                return;
            }
            fragment.badgeText.setVisibility(View.VISIBLE);
            // For example, a count of 7 is shown as "07".
            fragment.badgeText.setText(MessageFormat.format("0{0}", Integer.valueOf(count)));
            return;
        }
        fragment.badgeText.setVisibility(View.VISIBLE);
        // MessageFormat applies the default locale's digit grouping, so 12 shows as "12" but 1234
        // may show as "1,234".
        fragment.badgeText.setText(MessageFormat.format("{0}", Integer.valueOf(count)));
    }
}
