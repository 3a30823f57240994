/*
 * Stand-in for com.google.android.gms.analytics.ecommerce.Product, the product of an ecommerce
 * hit. The project only names the type, so it carries no members.
 */
package com.google.android.gms.analytics.ecommerce;

public class Product {
}
