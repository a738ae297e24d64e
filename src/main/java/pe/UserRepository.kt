package pe

/** The user repository under the name the account-binding screens use. */
typealias UserRepository = com.elritix.data.UserDataRepository
