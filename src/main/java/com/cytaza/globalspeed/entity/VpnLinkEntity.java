/*
 * An empty class with no fields or methods, only the implicit default constructor.
 */
package com.cytaza.globalspeed.entity;

public class VpnLinkEntity {
}
