package pe

/** The auth repository under the name the e-mail screens use. */
typealias AuthRepository = com.elritix.data.AuthDataRepository
