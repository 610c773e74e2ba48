/*
 * Holds one nullable, mutable circle_id as this event's only data.
 */
package com.ixvera.pinkparty.dynamic.adapter

class RefreshDeleteDynamicEvent(var circle_id: String?)
