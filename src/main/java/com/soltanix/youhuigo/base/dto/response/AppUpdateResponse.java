/*
 * Holds app version data: identifiers, download URL, version number and a list of log lines.
 * isForceUpdate is a String, not a boolean, so it has to be compared as text.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

import java.util.List;

public class AppUpdateResponse extends DtoSerializable {

    public String appId;

    public String appName;

    public String appType;

    public String downUrl;

    public String isForceUpdate;

    public List<String> logList;

    public String versionNumber;
}
