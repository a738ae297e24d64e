/*
 * Compares two Book lists for a list diff: items are matched by bookItem id, and a matched pair
 * counts as unchanged only when all of its displayed fields agree. Both oldList and newList must
 * be assigned before any method runs, and positions index straight into them.
 */
package com.dalnetec.chk.app.ui.bookshelf;

import androidx.recyclerview.widget.v_2;

import java.util.List;

import com.evbetor.app.util.ToastUtil;
import model.Book;
import model.BookItem;
import pe.DomainChapter;

public final class BookshelfDiffCallback extends v_2 {
    public List<Book> oldList;
    public List<Book> newList;

    @Override // androidx.recyclerview.widget.v_2
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Each Book here needs a non-null bookItem and chapter, since both are read without
        // checks.
        Book oldBook = this.oldList.get(oldPosition);
        Book newBook = this.newList.get(newPosition);
        BookItem bookItem = oldBook.bookItem;
        boolean sameId = bookItem.id == newBook.bookItem.id;
        boolean sameName = ToastUtil.isEqual(bookItem.name, newBook.bookItem.name);
        DomainChapter chapter = oldBook.chapter;
        String title = chapter.title;
        DomainChapter newChapter = newBook.chapter;
        boolean sameTitle = ToastUtil.isEqual(title, newChapter.title);
        boolean sameLabel = ToastUtil.isEqual(bookItem.label, newBook.bookItem.label);
        boolean sameCategory = ToastUtil.isEqual(bookItem.category, newBook.bookItem.category);
        boolean sameSubcategory = ToastUtil.isEqual(bookItem.subcategory, newBook.bookItem.subcategory);
        boolean sameUpdateState = bookItem.updateState == newBook.bookItem.updateState;
        boolean sameIndex = chapter.index == newChapter.index;
        // The non-short-circuit & evaluates all nine comparisons; the result is true only if
        // cover, chapter index, subcategory, category, label, chapter title, name, update state
        // and id all match.
        return ToastUtil.isEqual(bookItem.cover, newBook.bookItem.cover) & sameIndex & sameSubcategory & sameCategory & sameLabel & sameTitle & sameName & sameUpdateState & sameId;
    }

    @Override // androidx.recyclerview.widget.v_2
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Identity is the numeric id alone, so a book whose name or cover changed is still the
        // same item.
        return this.oldList.get(oldPosition).bookItem.id == this.newList.get(newPosition).bookItem.id;
    }

    @Override // androidx.recyclerview.widget.v_2
    public final Object getChangePayload(int oldPosition, int newPosition) {
        // Returns an empty string rather than null for every changed pair, whichever field
        // differs.
        return "";
    }

    @Override // androidx.recyclerview.widget.v_2
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override // androidx.recyclerview.widget.v_2
    public final int getOldListSize() {
        return this.oldList.size();
    }
}
