/*
 * Fills the seven view fields of a BookHolder from its row view, casting each found view to the
 * type its field declares. Each assignment is independent of the others, so their order does not
 * matter.
 */
package com.dalnetec.chk.app.ui.bookstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;
import binding.ButterKnifeUtils;

public class BookHolder_ViewBinding implements Unbinder {
  /**
   * Unlike the other bindings in this package, each view here is found with a plain findViewById
   * on the source instead of through findRequiredView. The result then goes to castView along with
   * its id and a description of the field.
   */
  public BookHolder_ViewBinding(BookHolder target, View source) {
    int marker = ButterKnifeUtils.marker;
    target.groupTitle = ButterKnifeUtils.castView(source.findViewById(R.id.store_item_title_name),
        R.id.store_item_title_name, "field 'groupTitle'", TextView.class);
    target.cover = ButterKnifeUtils.castView(source.findViewById(R.id.store_item_book_cover),
        R.id.store_item_book_cover, "field 'cover'", ImageView.class);
    target.name = ButterKnifeUtils.castView(source.findViewById(R.id.store_item_book_name),
        R.id.store_item_book_name, "field 'name'", TextView.class);
    target.tag = ButterKnifeUtils.castView(source.findViewById(R.id.store_item_book_tag),
        R.id.store_item_book_tag, "field 'tag'", TextView.class);
    target.status = ButterKnifeUtils.castView(source.findViewById(R.id.store_item_book_status),
        R.id.store_item_book_status, "field 'status'", TextView.class);
    target.desc = ButterKnifeUtils.castView(source.findViewById(R.id.store_item_book_desc),
        R.id.store_item_book_desc, "field 'desc'", TextView.class);
    target.category = ButterKnifeUtils.castView(source.findViewById(R.id.store_item_book_category),
        R.id.store_item_book_category, "field 'category'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
