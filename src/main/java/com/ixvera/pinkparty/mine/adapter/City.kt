/*
 * Mutable holder pairing a city name with its selection flag.
 */
package com.ixvera.pinkparty.mine.adapter

class City(var name: String,
           var isSelect: Boolean)
