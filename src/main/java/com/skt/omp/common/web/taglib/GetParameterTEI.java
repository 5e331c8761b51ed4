/*
 * Declares to the JSP container one new java.lang.String scripting variable, named by the tag's id
 * attribute and visible only after the tag's end.
 */
package com.skt.omp.common.web.taglib;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

public class GetParameterTEI extends TagExtraInfo {
    
    public VariableInfo[] getVariableInfo(TagData data) {

        String id = data.getAttributeString("id");
        String type = "java.lang.String";
        
        VariableInfo[] info = { 
                new VariableInfo(id, type, true, VariableInfo.AT_END) 
        };
        
        return info;        
    }
}
