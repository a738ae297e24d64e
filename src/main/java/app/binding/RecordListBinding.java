/*
 * Binds a record list: a frame root with a RecyclerView and a status layout. bind checks both ids
 * in order and builds the binding only if each is found. It throws a NullPointerException naming
 * the missing one otherwise. b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;
import com.google.firebase.b_2;
import com.evbetor.app.widget.NewStatusLayout;

public final class RecordListBinding implements c2.a_2 {
  public final FrameLayout rootView;

  public final RecyclerView recordList;

  /**
   * Status layout from the record_status id, stored next to the list it sits beside.
   */
  public final NewStatusLayout recordStatus;

  public RecordListBinding(
      FrameLayout rootView, RecyclerView recordList, NewStatusLayout recordStatus) {
    this.rootView = rootView;
    this.recordList = recordList;
    this.recordStatus = recordStatus;
  }

  @Override
  public final View b() {
    return rootView;
  }

  @NonNull
  public static RecordListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.record_list;
      RecyclerView recordList = (RecyclerView) b_2.j(id, rootView);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.record_status;
      NewStatusLayout recordStatus = (NewStatusLayout) b_2.j(id, rootView);
      if (recordStatus == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new RecordListBinding((FrameLayout) rootView, recordList, recordStatus);
    }
    // id is R.id.record_list or R.id.record_status, whichever check broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
