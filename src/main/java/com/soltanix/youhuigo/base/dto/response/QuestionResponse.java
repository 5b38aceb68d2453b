/*
 * Pairs a title String with a content String.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class QuestionResponse extends DtoSerializable {

    public String content;

    public String title;
}
