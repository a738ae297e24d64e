package api

/**
 * The ads store's Retrofit API (MultiRoleHandler kind 18 builds it from the network client).
 * No code calls a method on it, so it declares none.
 */
interface ClientApi
