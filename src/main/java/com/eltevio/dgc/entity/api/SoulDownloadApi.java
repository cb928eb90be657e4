/*
 * Reply type that adds nothing to the inherited ret and msg status.
 */
package com.eltevio.dgc.entity.api;

public class SoulDownloadApi extends ResultApi {
}
