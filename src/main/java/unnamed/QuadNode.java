package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Region tree node. Items that fit wholly inside one child are pushed down; items straddling a
 * split line stay in the node that holds them, so queries must check every visited node's own
 * list.
 */
class QuadNode extends IntRect{
	
	final SpatialIndex config;
	/**
	 * Holds the items owned by this node; in a divided node only those that no single child fully
	 * contains.
	 */
	final List items;

	private final QuadNode parent;
	//4 child quad trees
	private QuadNode lowerLeft;
	private QuadNode upperRight;
	private QuadNode upperLeft;
	private QuadNode lowerRight;
	private boolean divided;

	//create a new quad tree section
	QuadNode(int minX, int minY, int maxX, int maxY, SpatialIndex config, QuadNode parent){
		super(minX, minY, maxX, maxY);
		this.config = config;
		// Capacity is maxEntries, the size a leaf reaches before it may split.
		this.items = new ArrayList(config.maxEntries);
		this.parent = parent;
	}

	//insert a item into the tree
	public void insert(SpatialEntry item){
		//nodes can only be subdivided if they are even size
		//if the node is not divided and contains to many items, divide it
		if(!divided){
			items.add(item);
			// Each item records the node that stores it, and this is updated whenever the item
			// moves down.
			item.owner = this;
			// Splitting only happens on even sizes, so the halves are exact integers. For example,
			// a 6x4 node splits into 3x2 children, but those 3x2 children never split again and
			// simply grow past maxEntries.
			if(items.size() > config.maxEntries && getWidth() % 2 == 0 && getHeight() % 2 == 0){
				subdivide();
			}
		}
		//if the node is not a leaf, check the children
		else{
			//a relation of 1 means the child fully contains the item, so pass it on to that child
			IntRect bounds = item.bounds;
			// Children are tried in a fixed order. The first child that fully contains the item
			// wins.
			if(lowerLeft.relationTo(bounds) == 1) lowerLeft.insert(item);
			else if(upperRight.relationTo(bounds) == 1) upperRight.insert(item);
			else if(upperLeft.relationTo(bounds) == 1) upperLeft.insert(item);
			else if(lowerRight.relationTo(bounds) == 1) lowerRight.insert(item);
			//otherwise just store the item in the current node
			else{
				items.add(item);
				item.owner = this;
			}
		}
	}

	public QuadNode getParent(){
		return parent;
	}

	//point query
	void queryPoint(int x, int y, List results){
		//check if the items in this node contains the point, if so add the item to the result array
		for(SpatialEntry item: (List<SpatialEntry>)items){
			// Items kept here can straddle child borders, so they are tested before descending.
			if(item.bounds.contains(x, y)) results.add(item.value);
		}
		//we've added all results if this node is a leaf
		if(!divided) return;
		//check all children nodes, only one or none of the children can contain the point
		if(lowerLeft.contains(x, y)) lowerLeft.queryPoint(x, y, results);
		else if(upperRight.contains(x, y)) upperRight.queryPoint(x, y, results);
		else if(upperLeft.contains(x, y)) upperLeft.queryPoint(x, y, results);
		else if(lowerRight.contains(x, y)) lowerRight.queryPoint(x, y, results);
	}

	//query what items intersect with the given bounding box
	void queryContaining(IntRect rect, List results){
		//check all items in this node
		for(SpatialEntry item: (List<SpatialEntry>)items){
			//add all items that intersect or lie inside the query box to the result list
			if(rect.relationTo(item.bounds) >= 0) results.add(item.value);
		}
		//check all children nodes: children fully inside the query box are collected completely,
		//children intersecting the query box are searched further
		if(!divided) return;
		// A child lying wholly inside the query box needs no per-item test, so all of its contents
		// are collected at once. A negative relation means the child is disjoint and is skipped.
		int lowerLeftRelation = rect.relationTo(lowerLeft);
		if(lowerLeftRelation > 0) lowerLeft.collectAll(results);
		else if(lowerLeftRelation == 0){
			lowerLeft.queryContaining(rect, results);
		}
		int upperRightRelation = rect.relationTo(upperRight);
		if(upperRightRelation > 0) upperRight.collectAll(results);
		else if(upperRightRelation == 0){
			upperRight.queryContaining(rect, results);
		}
		int upperLeftRelation = rect.relationTo(upperLeft);
		if(upperLeftRelation > 0) upperLeft.collectAll(results);
		else if(upperLeftRelation == 0){
			upperLeft.queryContaining(rect, results);
		}
		int lowerRightRelation = rect.relationTo(lowerRight);
		if(lowerRightRelation > 0) lowerRight.collectAll(results);
		else if(lowerRightRelation == 0){
			lowerRight.queryContaining(rect, results);
		}
	}

	// query what items intersect with the given line
	void queryLine(int x0, int y0, int x1, int y1, List results){
		// Unlike the point query, a line can cross several children, so every child is checked
		// independently rather than with else-if.
		for(SpatialEntry item : (List<SpatialEntry>)items){
			if(item.bounds.intersectsLine(x0, y0, x1, y1)) results.add(item.value);
		}
		if(!divided) return;
		if(lowerLeft.intersectsLine(x0, y0, x1, y1)){
			lowerLeft.queryLine(x0, y0, x1, y1, results);
		}
		if(upperRight.intersectsLine(x0, y0, x1, y1)){
			upperRight.queryLine(x0, y0, x1, y1, results);
		}
		if(upperLeft.intersectsLine(x0, y0, x1, y1)){
			upperLeft.queryLine(x0, y0, x1, y1, results);
		}
		if(lowerRight.intersectsLine(x0, y0, x1, y1)){
			lowerRight.queryLine(x0, y0, x1, y1, results);
		}
	}

	//helper method for adding all results into the given array list
	List collectAll(List results){
		// Returns the same list it was given, so calls can be chained.
		for(SpatialEntry item : (List<SpatialEntry>)items) results.add(item.value);
		if(divided){
			lowerLeft.collectAll(results);
			upperRight.collectAll(results);
			upperLeft.collectAll(results);
			lowerRight.collectAll(results);
		}
		return results;
	}

	//splits the node into four equal sized nodes
	private void subdivide(){
		// Width and height are even here, so midX and midY split the node exactly in half.
		int midX = minX + getWidth() / 2;
		int midY = minY + getHeight() / 2;
		lowerLeft = new QuadNode(minX, midY, midX, maxY, config, this);
		upperRight = new QuadNode(midX, minY, maxX, midY, config, this);
		upperLeft = new QuadNode(minX, minY, midX, midY, config, this);
		lowerRight = new QuadNode(midX, midY, maxX, maxY, config, this);

		Iterator iterator = items.iterator();
		// Items are removed through the iterator so that items can leave this list while it is
		// being walked. Items fitting no single child stay in this node.
		while(iterator.hasNext()){
			SpatialEntry item = (SpatialEntry)iterator.next();
			IntRect bounds = item.bounds;
			if(lowerLeft.relationTo(bounds) == 1){
				iterator.remove();
				lowerLeft.insert(item);
			}
			else if(upperRight.relationTo(bounds) == 1){
				iterator.remove();
				upperRight.insert(item);
			}
			else if(upperLeft.relationTo(bounds) == 1){
				iterator.remove();
				upperLeft.insert(item);
			}
			else if(lowerRight.relationTo(bounds) == 1){
				iterator.remove();
				lowerRight.insert(item);
			}
		}

		// This is set only after redistribution. Until then the child inserts see this node as a
		// leaf, and items re-inserted here are appended to the leaf list.
		divided = true;
	}
}
