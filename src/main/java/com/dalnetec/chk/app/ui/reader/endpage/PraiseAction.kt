/*
 * Pushes a fixed message to priseMessageSubject when run.
 */
package com.dalnetec.chk.app.ui.reader.endpage

import qf.a_2

class PraiseAction(private val viewModel: EndPageViewModel) : a_2 {
    override fun run() {
        viewModel.priseMessageSubject.onNext("好鸡冻，收到十枚赞")
    }
}
