/* Stand-in for the maker's com.zcj library (not served): only the members the starter calls. */
package com.zcj.web.dto;

public class MapDto {
}
