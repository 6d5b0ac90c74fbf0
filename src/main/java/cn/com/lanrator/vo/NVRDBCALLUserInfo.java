/*
 * Keeps one NVR user's login state together with two browsing structures: a list of department
 * trees and a fixed pool of view slots. A tree is started with addDepartment, which creates the
 * root, and grown with addNode, which finds the department by id and links each node under a
 * parent that was added earlier. View slots must be created with InitViewNode before AddViewNode
 * can claim one. StopViewNode only clears a slot's bView flag, so IsNodeViewed has to check that
 * flag as well as the id. Department and Department_node are inner classes, so each instance
 * belongs to an instance of this class.
 */
package cn.com.lanrator.vo;

import cn.com.lanrator.utils.LOGUtils;

import java.util.ArrayList;
import java.util.TreeMap;

public class NVRDBCALLUserInfo 
{
	/**
	 * Used as the log tag when AddViewNode rejects a node that is already being viewed.
	 */
	public static final String TAG = "NVRDBCALLUserInfo";

	public int m_online = 0; // 服务器状态0 =正常
	public String nvr_nickname;
	public String nvr_uname;
	public int nvr_uid;
	public String res = ""; // 为登录的错误码描述
	public int errorcode = 0;
	public int inroom = 0;
	public int roomid = -1;

	/**未开始监控，默认是false*/
	public boolean isSendOnlineStatus = false;
	public int nchannelsize = 0;

	/**需要验证nvr用户信息*/
	public static final int NVRProxy_Needuserpass = 2000;
	/**nvr用户信息错误*/
	public static final int NVRProxy_userpassLoginError = 2001;
	public static final int NVRProxy_serpassIDFaild = 2002;

	/**部门进来的本地列表,部门-设备-通道*/
	public static int department_node_type_dep = 1;
	public static int department_node_type_device = 2;
	public static int department_node_type_channel = 4;
	public ArrayList<Department> arr_department = null;
	/**多个NVR共享*/
	public ArrayList<view_node> arr_viewlist = null;

	public int needUserPass = 0;

	/**
	 * Adds a new department whose root node has no parent, so addDepartment must run before any
	 * addNode call for the same departmentId. Two calls with the same id add two entries, and
	 * lookups then return only the first.
	 */
	public void addDepartment(int nvr_uid, int departmentId, String root_name, int type, String root_id, int dep_count, int device_count, int channel_count) {
		Department newDepartment = new Department();
		newDepartment.department_id = departmentId;
		// 根节点没有父节点
		newDepartment.addNode(nvr_uid, departmentId, null, root_id, root_name, type, dep_count, device_count, channel_count);
		arr_department.add(newDepartment);
	}

	/**
	 * Linear search that stops at the first department with a matching id; returns null if there
	 * is none, or if that department has no root yet.
	 */
	public Department_node getRootNode(int departmentId) {
		Department_node rootNode = null;
		for(int i=0; i<arr_department.size(); i++) {
			Department department = arr_department.get(i);
			if(department.department_id == departmentId) {
				rootNode = department.root_node;
				break;
			}
		}
		return rootNode;
	}

	public Department getRootDepartment(int departmentId) {
		for(int i=0; i<arr_department.size(); i++) {
			Department department = arr_department.get(i);
			if(department.department_id == departmentId) {
				return department;
			}
		}
		return null;
	}


	/**
	 * Returns true when the node expects no children, or when it expects some and at least one is
	 * already in its child list. Example: dep_count 2 with an empty child list gives false, so the
	 * children still have to be fetched.
	 */
	public boolean IsCurrentNodeHasDownloaded(Department_node treeNodeVO) {
		if(treeNodeVO.dep_count + treeNodeVO.device_count + treeNodeVO.channel_count > 0) {
			// 有子项但尚未加载到本地
			if(treeNodeVO.child.size() <=0) {
				return false;
			}
			return treeNodeVO.child.size()>0;
		} else {
			return true;
		}
	}


	/**
	 * Returns what Department.addNode returns, which is the new node's parent. The result is null
	 * when no department has this id, when parentId is null, or when the parent is not yet in that
	 * department's map.
	 */
	public Department_node addNode(int nvr_uid, int departmentId, String parentId, String currentId, String currentName, int type, int dep_count, int device_count, int channel_count) {
		Department_node parentNode = null;
		for(int i=0; i<arr_department.size(); i++) {
			Department currentDepartment = arr_department.get(i);
			if(currentDepartment.department_id == departmentId) {
				parentNode = currentDepartment.addNode(nvr_uid, departmentId, parentId, currentId, currentName, type, dep_count, device_count, channel_count);
				break;
			}
		}
		return parentNode;
	}

	/**
	 * 一个部门，包含很多个树形列表。
	 */
	public class Department 
	{
		public Department()
		{
			// Maps node id to node, so a parent can be looked up by id when a child is added.
			tree_map_department = new TreeMap<String, Department_node>();
		}
		public int department_id;
		public Department_node root_node = null;
		public TreeMap<String, Department_node> tree_map_department = null;

		/**
		 * Every node goes into the id map. Only a node whose parent is already in the map gets
		 * linked into the tree; otherwise its parent stays null. A null parentId replaces
		 * root_node. A repeated currentId replaces the map entry, so later children attach to the
		 * newer node.
		 */
		public Department_node addNode(int nvr_uid, int departmentId, String parentId, String currentId, String name, int type, int dep_count, int device_count, int channel_count) {
			Department_node current_node = new Department_node();
			current_node.nvr_uid = nvr_uid;
			current_node.monitor_sdk_id = departmentId;
			current_node.channel_count = channel_count;
			current_node.dep_count = dep_count;
			current_node.device_count = device_count;
			current_node.id = currentId;
			current_node.type = type;
			current_node.name = name;
			current_node.child = new ArrayList<Department_node>();
			if(parentId==null) {
				root_node = current_node;
				current_node.parent = null;
			} else {
				Department_node parentNode = tree_map_department.get(parentId);
				if(parentNode != null) {
					current_node.parent = parentNode;
					current_node.parent.child.add(current_node);
				}
			}
			tree_map_department.put(currentId, current_node);

			// Null for a root or for a node whose parent was not found.
			return current_node.parent;
		}
	}

	/**存储部门和设备结构化*/
	public class Department_node
	{
		public int monitor_sdk_id;
		public int channel_count;
		public Department_node parent;
		public ArrayList<Department_node> child;
		public int dep_count;
		public int device_count;
		public int nvr_uid;
		public int type;
		public String id;
		public String name;
		public boolean isStartView = false;

	}

	/**
	 * 播放器面板下方背道，选择播放通道数-监测
	 * */
	public static class monitor 
	{
		public int id; // 数据库ID
		public boolean m_isCheck; // 选中
		public String name;
	}
	public static class view_node
	{
		public String name = "";
		public String id = "";
		public int nvr_uid;
		public int department_id;
		public int channel;
		public int stream_type;
		/**是否正在监控?*/
		public boolean bView;
	}

	/**
	 * 播放器面板下方背道，选择播放通道数-监测列表
	 */
	public ArrayList<monitor> arr_monitorlist;

	/**
	 * Only the department and view lists are created here; arr_monitorlist stays null until it is
	 * assigned elsewhere.
	 */
	public NVRDBCALLUserInfo() {
		this.arr_department = new ArrayList<Department>();
		this.arr_viewlist = new ArrayList<view_node>();
	}

	/**
	 * Fills the first free slot only. When every slot made by InitViewNode is in use, the request
	 * is silently dropped; for example, after InitViewNode(4) a fifth node is ignored. channel and
	 * stream_type are left unchanged.
	 */
	protected void _AddViewNode(int departmentId, String id, String name, int nvrId) {
		for(int i = 0; i < arr_viewlist.size(); i++) {
			view_node _view_node = arr_viewlist.get(i);

			if(_view_node.bView) {
				continue;
			} else {
				_view_node.bView = true;
				_view_node.department_id = departmentId;
				_view_node.id = id;
				_view_node.name = name;
				_view_node.nvr_uid = nvrId;
				break;
			}
		}
	}

	public void InitViewNode(int maxNum) {
		for(int i = 0; i < maxNum; i++) {
			view_node _node = new view_node();
			_node.bView = false;
			arr_viewlist.add(_node);
		}
	}

	/**
	 * Skips a node already active in the same department; the node supplies its own id, name and
	 * nvr_uid.
	 */
	public void AddViewNode(int departmentId, Department_node node) {
		if(IsNodeViewed(departmentId, node.id))
			return;
		_AddViewNode(departmentId, node.id, node.name, node.nvr_uid);
	}
	public void AddViewNode(int departmentId, String nodeid, String name, int nvr_uid) {

		if(IsNodeViewed(departmentId, nodeid)) {
			LOGUtils.e(TAG, "[AddViewNode] no find department_id:" + departmentId + "id:" + nodeid);
			return;
		}

		_AddViewNode(departmentId, nodeid, name, nvr_uid);
	}
	/**
	 * Clears the first active slot that matches both id and department. A stopped slot keeps its
	 * old id and department until _AddViewNode reuses it.
	 */
	public void StopViewNode(int departmentId, Department_node node) {
		for(int i = 0; i < arr_viewlist.size(); i++) {
			if( arr_viewlist.get(i).id.equals(node.id) ) {
				if( arr_viewlist.get(i).department_id != departmentId) {
					continue;
				}
				if( arr_viewlist.get(i).bView ) {
					arr_viewlist.get(i).bView = false;
					break;
				}
			}
		}
	}
	public void StopViewNode(int departmentId, String nodeid) {
		for(int i = 0; i < arr_viewlist.size(); i++) {
			if( arr_viewlist.get(i).id.equals(nodeid) ) {
				if( arr_viewlist.get(i).department_id != departmentId) {
					continue;
				}
				if( arr_viewlist.get(i).bView ) {
					arr_viewlist.get(i).bView = false;
					break;
				}
			}
		}
	}

	/**
	 * A slot matches only if its id, department and active flag all agree. The scan stops and
	 * returns false at the first slot whose id is null, so slots after it are never checked.
	 */
	public boolean IsNodeViewed(int departmentId, String nodeid) {
		boolean bView = false;

		for(int i = 0; i < arr_viewlist.size(); i++) {
			view_node cur_node = arr_viewlist.get(i);

			if(cur_node.id == null ) {
				bView = false;
				break;
			}
			if(cur_node.id.compareTo(nodeid)==0) {
				if(departmentId != cur_node.department_id)
					continue;
				if(!cur_node.bView)
					continue;
				bView = true;
				break;
			}
		}
		return bView;
	}

}
