// Stand-in for Glide's Encoder (writes a model to a file), under the name the code calls it by.
package encoding

import java.io.File

interface Encoder {
    fun encode(model: Any?, file: File?, options: EncodeOptions): Boolean
}
