package pe

// The chapters a batch purchase bought.
data class BatchSubscribeResult(
    var ids: IntArray = IntArray(0),
)
