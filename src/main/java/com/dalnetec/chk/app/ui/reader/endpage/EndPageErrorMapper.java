/*
 * Maps an Rx error to a result value by casting it to Throwable and passing it to errorToResult.
 */
package com.dalnetec.chk.app.ui.reader.endpage;

import io.reactivex.functions.Function;

public final class EndPageErrorMapper implements Function
{
    @Override
    public final Object apply ( Object throwable ) { return EndPageViewModel$fetchEndPageBook$disposable$1.errorToResult ( (Throwable) throwable ); }
}
