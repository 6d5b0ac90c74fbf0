/*
 * Declares an empty public interface with no constants or methods.
 */
package com.drabeto.cloud.app;

public interface EventBusTags {
}
