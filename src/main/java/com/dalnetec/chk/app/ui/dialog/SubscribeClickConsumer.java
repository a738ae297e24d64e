/*
 * Handles values emitted to a SubscribeDialog, with type choosing the path. Type 0 takes a
 * UserInfo and stores it on the dialog. It then binds the balance from the SubscribeInfo the
 * dialog already holds, or, if none is held, requests the book and chapter's SubscribeInfo from
 * the book repository through the dialog's view model. Any other type takes a SubscribeInfo and
 * binds the balance straight away.
 */
package com.dalnetec.chk.app.ui.dialog;

import com.evbetor.app.injection.StoreProvider;

import model.SubscribeInfo;
import model.UserInfo;

import qf.g;

public final class SubscribeClickConsumer implements g {
    public final int type;
    public final SubscribeDialog dialog;

    public SubscribeClickConsumer(SubscribeDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type){
            case 0:
                {
                    UserInfo userInfo = (UserInfo) obj;
                    this.dialog.userInfo = userInfo;
                    SubscribeInfo subscribeInfo = this.dialog.subscribeInfo;
                    // userInfo is stored first because bindBalance reads it. bindBalance clears
                    // subscribeInfo afterwards, so each later UserInfo emission leads to a fresh
                    // request.
                    if (subscribeInfo != null) {
                        dialog.bindBalance(subscribeInfo);
                    } else {
                        SubscribeViewModel viewModel = dialog.viewModel;
                        io.reactivex.Single<SubscribeInfo> subscribeInfoSingle = StoreProvider.provideBookRepository()
                                .getSubscribeInfo(viewModel.bookId, viewModel.chapterId);
                        SubscribeInfoForwarder onSubscribeInfo =
                                new SubscribeInfoForwarder(viewModel);
                        SubscribeCallback callback = new SubscribeCallback(1, onSubscribeInfo);
                        // The request is registered with the view model, whose clearDisposables is
                        // called by SubscribeDialog.dismiss.
                        viewModel.addDisposable(new io.reactivex.internal.operators.single.d_2(subscribeInfoSingle, callback, 1).f());
                    }
                    return;
                }
            default:
                {
                    // This path calls bindBalance, which dereferences dialog.userInfo, so a
                    // UserInfo must have arrived first.
                    SubscribeInfo subscribeInfo = (SubscribeInfo) obj;
                    this.dialog.bindBalance(subscribeInfo);
                    return;
                }
        }
    }
}
