/*
 * Reads one request parameter, named by the name attribute or by id when name is null or empty.
 * Stores it in page scope under id, using an empty string when the parameter is absent.
 */
package com.skt.omp.common.web.taglib;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

public class GetParameterTag extends TagSupport 
{
	private static final long serialVersionUID = 9008391926621747909L;
	private String name;

	public int doEndTag() throws JspException 
	{
		HttpServletRequest req = (HttpServletRequest)this.pageContext.getRequest();
		
		String value = null;
		
		if(this.name != null && !this.name.equals("")){
			value = req.getParameter(this.name);
		}else{
			value = req.getParameter(id);
		}
		
		value = (value == null)?"":value;
		this.pageContext.setAttribute(id, value, PageContext.PAGE_SCOPE);
		
		return EVAL_PAGE;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
}
