package com.veltetro.answer.grade10.earth;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/** Test helper: opens chapter screens as the host does and builds their list rows. */
public final class ChapterScreens {
    public static final int CHAPTER_COUNT = 44;

    private ChapterScreens() {
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends AppCompatActivity> chapter(int number) throws ClassNotFoundException {
        return (Class<? extends AppCompatActivity>) Class.forName(
                "com.veltetro.answer.grade10.earth.chapter.Chapter" + number);
    }

    /** Opens the chapter and lets the main looper run, so that MobileAds reports completion. */
    public static AppCompatActivity open(Class<? extends AppCompatActivity> chapter) {
        AppCompatActivity activity = Robolectric.buildActivity(chapter).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static RecyclerView list(AppCompatActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** Creates and binds row {@code position} through the list's own adapter, then lets ads load. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        shadowOf(Looper.getMainLooper()).idle();
        return holder.itemView;
    }
}
