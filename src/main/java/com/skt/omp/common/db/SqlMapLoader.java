/*
 * Builds iBATIS SqlMapClient objects from the sqlMapConfig entries of an XML list and keeps them
 * in static maps keyed by entry id. init clears the maps, parses the list, can append one fixed
 * extra entry, and hands the root element to load. load builds one client per entry and settles
 * the default id. getInstance looks clients up by id and returns null for any id that was never
 * loaded, including every id before init has run.
 */
package com.skt.omp.common.db;

import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;
import com.skt.omp.common.util.XmlUtil;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SqlMapLoader
{
    private static Log log = LogFactory.getLog(SqlMapLoader.class);
    /**
     * Root attribute that names the client returned by the no-argument getInstance.
     */
    private static final String DEFAULT_SQLMAP_ID = "defaultId";

    /**
     * Tag and attribute names read from each entry of the list.
     */
    private static final class SQLMAP_CONFIG
    {
        public static final String KEY = "sqlMapConfig";
        public static final String ID = "id";
        public static final String RESOURCE = "resource";
    }

    /**
     * Shared by all callers; a duplicate id overwrites the client built for the earlier entry.
     */
    private static final Map<String, SqlMapClient> sqlMapFiles = new HashMap<String, SqlMapClient>();
    /**
     * Entry id to resource path; read only to build the error message in load.
     */
    private static final HashMap<String, String> resources = new HashMap<String, String>();
    /**
     * Not reset by init itself, so if init fails before load runs, the value from an earlier init
     * stays.
     */
    private static String defaultSqlMapId = null;

    /**
     * sql-map config 정보를 읽어옴
     *
     * @param in_oSQLMapRoot
     * @throws SqlMapLoadException
     */
    private static void load(Element in_oSQLMapRoot) throws SqlMapLoadException
    {
        SqlMapClient sqlMap = null;
        // DOM getAttribute returns an empty string when the attribute is absent, which is why the
        // check below tests for "".
        defaultSqlMapId = in_oSQLMapRoot.getAttribute(DEFAULT_SQLMAP_ID);

        // Matches sqlMapConfig elements at any depth, in document order, so an entry appended in
        // init is always last.
        NodeList configNodeList = in_oSQLMapRoot.getElementsByTagName(SQLMAP_CONFIG.KEY);
        Node oNode = null;
        String sqlMapConfigId = null;
        String sqlMapConfigResource = null;

        try
        {
            for (int i = 0; i < configNodeList.getLength(); i++)
            {
                oNode = configNodeList.item(i);
                if (oNode != null)
                {
                    sqlMapConfigId = XmlUtil.getAttribute(oNode, SQLMAP_CONFIG.ID);
                    sqlMapConfigResource = XmlUtil.getAttribute(oNode, SQLMAP_CONFIG.RESOURCE);

                    resources.put(sqlMapConfigId, sqlMapConfigResource);

                    // The resource is a classpath path; a missing one raises IOException, which
                    // stops the loop.
                    sqlMap = SqlMapClientBuilder.buildSqlMapClient(Resources.getResourceAsReader(sqlMapConfigResource));
                    sqlMapFiles.put(sqlMapConfigId, sqlMap);

                    // Only the first entry can become the default: a root without defaultId and
                    // entries A then B gives A. The appended extra entry becomes the default only
                    // when it is the sole entry.
                    if (i==0 && (defaultSqlMapId == null||"".equals(defaultSqlMapId)))
                    {
                        defaultSqlMapId = sqlMapConfigId;
                    }
                }
            }
        }
        catch (IOException e)
        {
            log.error(sqlMapConfigResource + " 파일을 읽지 못했습니다.", e);
            // Clients built for entries before the failing one remain in the maps.
            throw new SqlMapLoadException("Could not found file for '" + resources.get(sqlMapConfigId) + "'.");
        }
    }

    /**
     * sql-map config 정보를 읽어온다.
     *
     * @param in_sqlMapConfigListURL
     * @throws SqlMapLoadException
     */
    public static void init(URL in_sqlMapConfigListURL, String useMiscDBFlag) throws SqlMapLoadException
    {
        // 멤버 변수 초기화
        sqlMapFiles.clear();
        resources.clear();

        // in_sqlMapConfigListURL 의 내용을 읽어옴
        Element oRoot = XmlUtil.loadXmlDocument(in_sqlMapConfigListURL);
        // A null root means the list could not be read, and init throws without calling load.
        if (oRoot != null)
        {
            // Misc Database 사용 시 Misc용 sql-map 설정을 추가한다.
            if ("true".equals(useMiscDBFlag))
            {
                // The new element must be created by the same document that owns the root to be
                // appended to it.
                Document oDocument = oRoot.getOwnerDocument();
                Element oSqlMapConfig = oDocument.createElement(SQLMAP_CONFIG.KEY);

                Attr oId = oDocument.createAttribute(SQLMAP_CONFIG.ID);
                oId.setValue("UT4BASE.MISC");

                Attr oResource = oDocument.createAttribute(SQLMAP_CONFIG.RESOURCE);
                oResource.setValue("com/skt/omp/common/misc/dao/ut4base-misc-sql-map-config.xml");

                oSqlMapConfig.setAttributeNode(oId);
                oSqlMapConfig.setAttributeNode(oResource);

                // Appended after the existing entries, so load reaches it last.
                oRoot.appendChild(oSqlMapConfig);
            }

            // sql-map config 정보를 읽어온다.
            load(oRoot);
        } else
        {
            log.error("Could not found URL for '" + in_sqlMapConfigListURL.toExternalForm() + "'.");
            throw new SqlMapLoadException("Could not found URL for '" + in_sqlMapConfigListURL.toExternalForm() + "'.");
        }
    }

    /**
     * DefaultSqlMapId 의 SqlMapClient를 리턴한다.
     *
     * @return SqlMapClient
     */
    public static SqlMapClient getInstance()
    {
        // 기본 SqlMapClient 를 오픈한다.
        return getInstance(defaultSqlMapId);
    }

    /**
     * 입력된 SqlMapId 의 SqlMapClient 를 리턴한다.
     *
     * @param in_sqlMapId - SqlMapClientId
     * @return SqlMapClient
     */
    public static synchronized SqlMapClient getInstance(String in_sqlMapId)
    {
        // HashMap.get gives null for an unknown id.
        return sqlMapFiles.get(in_sqlMapId);
    }
}
