/*
 * Gson reply type with no fields beyond ResultApi's ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class CommunityInfoApi extends ResultApi {
}
