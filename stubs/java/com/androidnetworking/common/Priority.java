// Stand-in for Fast Android Networking (com.androidnetworking): a request's priority.
package com.androidnetworking.common;

/**
 * How urgent a request is. The stand-in runs requests in the order they come.
 */
public enum Priority {
    LOW
}
