/*
 * An event object whose only data is a nullable, mutable circle_id.
 */
package com.ixvera.pinkparty.dynamic.adapter

class RefreshDynamicLikeEvent(var circle_id: String?)
