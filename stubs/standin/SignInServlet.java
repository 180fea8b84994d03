/*
 * Stand-in for the platform's sign-in, which can't be had here: it keeps in the HTTP session the UserSession
 * built from its parameters (userPcode, merberCompname, userinfoQuality, userinfoParentCode).
 * Registered for mvn jetty:run only, by stubs/jetty-web.xml.
 */
package standin;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.springmvc.SpringmvcController;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SignInServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        UserSession userSession = new UserSession();
        userSession.setUserPcode(request.getParameter("userPcode"));
        userSession.setMerberCompname(request.getParameter("merberCompname"));
        userSession.setUserinfoQuality(request.getParameter("userinfoQuality"));
        userSession.setUserinfoParentCode(request.getParameter("userinfoParentCode"));
        request.getSession().setAttribute(SpringmvcController.USER_SESSION, userSession);
        response.setContentType("text/plain;charset=UTF-8");
        response.getWriter().println("signed in: " + userSession.getUserPcode());
    }
}
