/*
 * Declares an empty class, so only its type carries any meaning.
 */
package com.ixvera.pinkparty.home

class LocationFailEvent
