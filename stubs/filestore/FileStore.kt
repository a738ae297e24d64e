// Stand-in for Firebase Crashlytics' FileStore: the root directory its files live in.
package filestore

import java.io.File

class FileStore(val rootDir: File)
