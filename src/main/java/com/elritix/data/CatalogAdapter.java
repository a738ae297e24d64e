/*
 * Declares an abstract class with no fields or methods.
 */
package com.elritix.data;

public abstract class CatalogAdapter {
}
